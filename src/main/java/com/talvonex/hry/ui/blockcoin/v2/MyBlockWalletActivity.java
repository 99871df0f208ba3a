/*
 * Shows a block wallet screen filled from a single POST response. initData builds two
 * RecyclerViews with empty adapters and looks up the progress view, and initView wires the click
 * handlers and sends the request. onAccessComplete then fills texts, images and colors from the
 * response's "data" object, hands both lists to the adapters and drives the circular progress. The
 * background and the two colors parsed in that handler are kept in fields, and both adapters read
 * them when binding rows. Because the lists stay empty until setNewData is called, no row is bound
 * before those fields are set.
 */
package com.talvonex.hry.ui.blockcoin.v2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperButton;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonex.hry.R;
import com.talvonex.hry.dao.BaseActivity;
import com.talvonex.hry.enty.BlockBeanV2;
import com.talvonex.hry.network.NetAccess;
import com.talvonex.hry.network.NetResult;
import com.talvonex.hry.network.Urls;
import com.talvonex.hry.utils.ColorUtils;
import com.talvonex.hry.utils.ImageUtils;
import com.talvonex.hry.utils.StatusBarUtils;
import com.talvonex.hry.utils.StringHighLightTextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyBlockWalletActivity extends BaseActivity implements View.OnClickListener, NetAccess.NetAccessListener {

    private BlockCircleProgress mProgressView;
    private OperationAdapter mOperationAdapter;
    private BlockStatusAdapter mBlockStatusAdapter;

    /**
     * Background image value from "list_bj"; it is applied to the grow-up card and to every row of
     * both lists.
     */
    private String mWhiteBg; //    卡片背景图片
    /**
     * Parsed color int, read by both adapters; it stays 0 until the response is handled.
     */
    private int mStrColor; //    文字颜色
    private int mTipsColor; //    备注字段颜色
    @Override
    public void createActivity(Bundle savedInstanceState) {

        // Must run before initData, whose findViewById calls need this layout inflated.
        setContentView(R.layout.activity_my_block_wallet);
    }

    @Override
    public void initData() {
        StatusBarUtils.setWhiteStatusBarAndBlackText(mActivity);
//        操作按钮
        RecyclerView operationRc = findViewById(R.id.rv_operation_block);
        // Two-column grid for the operation entries.
        operationRc.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Starts with an empty list, so nothing is bound until onAccessComplete supplies data.
        mOperationAdapter = new OperationAdapter(R.layout.item_block_v2_operation, new ArrayList<>());
        operationRc.setAdapter(mOperationAdapter);
//        状态列表
        RecyclerView statusRc = findViewById(R.id.rv_block_status);
        statusRc.setLayoutManager(new LinearLayoutManager(mContext));
        mBlockStatusAdapter = new BlockStatusAdapter(R.layout.item_block_v2_status, new ArrayList<>());
        statusRc.setAdapter(mBlockStatusAdapter);
        mProgressView = findViewById(R.id.progress_view);
    }

    @Override
    public void initView() {
        mQuery.id(R.id.back).clicked(this);
        mQuery.id(R.id.iv_block_rank).clicked(this);
        mQuery.id(R.id.iv_enter_task).clicked(this);
        mQuery.id(R.id.iv_grow_up_button).clicked(this);
        mQuery.id(R.id.iv_block_detail).clicked(this);

        // Issued after the handlers are registered; the reply arrives in onAccessComplete with
        // mark "home_data".
        getPageData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.iv_block_detail:
                startActivity(new Intent(mContext, MyBlockDetailActivity.class));
                break;
            case R.id.iv_block_rank:
                startActivity(new Intent(mContext, MyBlockRankActivity.class));
                break;
            case R.id.iv_grow_up_button:
                startActivity(new Intent(mContext, MyBlockGrowUpActivity.class));
                break;
        }
    }

    private void getPageData(){
        // The request carries an empty parameter map in the inherited mMap field; the flag
        // "home_data" comes back as the mark that picks the branch in onAccessComplete.
        mMap = new HashMap<>();
        mQuery.request().setParams2(mMap).showDialog(false).setFlag("home_data").byPost(Urls.BLOCK_V2_WALLET,this);
    }

    @Override
    public void onAccessComplete(boolean isSuccess, String result, VolleyError error, String mark) {
        // Parsing only happens when NetResult.isSuccess accepts the reply; on failure no view or
        // field changes.
        if (NetResult.isSuccess(mActivity,isSuccess,result,error)){
            JSONObject object = JSONObject.parseObject(result);
            // Only the "home_data" mark is handled, and any other mark is ignored.
            switch (mark){
                case "home_data":
                    //首页数据
                    JSONObject data = object.getJSONObject("data");
                    mWhiteBg = data.getString("list_bj");
                    // Each color is parsed once here, so the adapters can reuse the int for every
                    // row instead of parsing it again.
                    mStrColor = Color.parseColor(ColorUtils.isColorStr(data.getString("dwqkb_index_page_color")));
                    mTipsColor = Color.parseColor(ColorUtils.isColorStr(data.getString("dwqkb_index_page_tips_color")));
                    mQuery.id(R.id.tv_title).text(data.getString("qkb_name")); //    标题
                    ImageUtils.setImage(mActivity,data.getString("dwqkb_top_bj"),findViewById(R.id.iv_top_bg)); //    顶部背景图
                    ImageUtils.setImage(mActivity,data.getString("dwqkb_shouyi_btn"),findViewById(R.id.iv_block_detail)); //    账户明细按钮
                    ImageUtils.setImage(mActivity,data.getString("dwqkb_exchange_btn"),findViewById(R.id.iv_enter_task)); //    兑换按钮
                    mQuery.text(R.id.tv_top_str1,data.getString("dwqkb_wode_str")); //    我的钱包文字
                    mQuery.text(R.id.tv_block_count,data.getString("qkb_counts")); //    钱包数量
                    mQuery.text(R.id.tv_top_tips,data.getString("dwqkb_explain_str")); //    备注字段含义

                    // Unlike the adapter colors, this color string is passed as is to all three
                    // top text views.
                    mQuery.id(R.id.tv_top_str1).textColor(data.getString("dwqkb_top_color")); //    字体颜色
                    mQuery.id(R.id.tv_block_count).textColor(data.getString("dwqkb_top_color"));
                    mQuery.id(R.id.tv_top_tips).textColor(data.getString("dwqkb_top_color"));

                    ImageUtils.setViewBg(mActivity,mWhiteBg,findViewById(R.id.view_grow_up_bg));
                    mQuery.text(R.id.tv_grow_up,data.getString("dwqkb_my_growth_str")); //    成长值文案
                    mQuery.text(R.id.tv_service,data.getString("dwqkb_my_sxf_str"));//    手续费文案
                    mQuery.text(R.id.tv_grow_up_value,data.getString("growth")); //    成长值数量
                    mQuery.text(R.id.tv_service_value,data.getString("sxf")); //    手续费数量
                    ImageUtils.setImage(mActivity,data.getString("dwqkb_my_growth_btn"),findViewById(R.id.iv_grow_up_button));//    成长值按钮
                    ImageUtils.setImage(mActivity,data.getString("dwqkb_rank_list_btn"),findViewById(R.id.iv_block_rank));//    排行榜按钮
                    ImageUtils.setImage(mActivity,data.getString("dwqkb_icon"),findViewById(R.id.iv_block_icon));//    钱包图标
                    // Label and count are joined with no separator, for example "Total" and "500"
                    // give "Total500".
                    mQuery.id(R.id.tv_bottom_str).text(data.getString("dwqkb_all_counts_str")+data.getString("dwqkb_all_counts"));

                    // Each JSONArray is serialized and parsed again into BlockBeanV2 objects.
                    // setNewData replaces the list, and the rows bound as a result read mWhiteBg,
                    // mStrColor and mTipsColor, which are set above.
                    mOperationAdapter.setNewData(JSONArray.parseArray(data.getJSONArray("operation").toJSONString(), BlockBeanV2.class));
                    mBlockStatusAdapter.setNewData(JSONArray.parseArray(data.getJSONArray("numerical_value").toJSONString(), BlockBeanV2.class));

                    // The existing count may be a decimal string and is truncated toward zero, for
                    // example "12.7" becomes 12.
                    mProgressView.setProgressNum((int) Double.parseDouble(data.getString("exitst_counts")));
                    // The remainder is the total minus the truncated existing count, for example
                    // "100" and "12.7" give 100 - 12 = 88. A total that is not a plain integer,
                    // such as "100.0", makes Integer.parseInt throw.
                    mProgressView.setResidueNum(Integer.parseInt(data.getString("dwqkb_all_counts"))-(int) Double.parseDouble(data.getString("exitst_counts")));
                    mProgressView.setAnimationTime(3000);
                    break;
            }
        }
    }

    /**
     * Binds the grid of operation entries: each shows an icon, a name in mStrColor and tips in
     * mTipsColor.
     */
    private class OperationAdapter extends BaseQuickAdapter<BlockBeanV2,BaseViewHolder>{

        OperationAdapter(int layoutResId, @Nullable List<BlockBeanV2> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final BlockBeanV2 item) {
            // Every row reuses the shared card background taken from the response.
            ImageUtils.setViewBg(mActivity,mWhiteBg,helper.getView(R.id.rl_top));
            ImageUtils.setImage(mActivity,item.getIcon(),helper.getView(R.id.iv_operation_icon));
            helper.setText(R.id.tv_operation_name,item.getStr());
            helper.setText(R.id.tv_operation_tips,item.getTips());
            helper.setTextColor(R.id.tv_operation_name,mStrColor);
            helper.setTextColor(R.id.tv_operation_tips,mTipsColor);
        }
    }

    /**
     * Binds the vertical status list, one row per "numerical_value" entry.
     */
    private class BlockStatusAdapter extends BaseQuickAdapter<BlockBeanV2,BaseViewHolder>{

        BlockStatusAdapter(int layoutResId, @Nullable List<BlockBeanV2> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlockBeanV2 item) {
            ImageUtils.setViewBg(mActivity,mWhiteBg,helper.getView(R.id.rl_top));
            SuperButton rot = helper.getView(R.id.sb_rot);
            // The dot color comes from each item's own circle color, not from the shared fields.
            rot.setShapeSolidColor(Color.parseColor(ColorUtils.isColorStr(item.getCircle_color())));
            TextView textView = helper.getView(R.id.tv_status_str1);
            // Highlights the item's counts inside its text, enlarged 1.5 times and bold with the
            // fixed color #1E1F24.
            textView.setText(StringHighLightTextUtils.highlightAndMagnifyWithBold(item.getStr(),item.getCounts(),1.5f,"#1E1F24"));
            helper.setText(R.id.tv_status_str2,item.getTips());
            helper.setTextColor(R.id.tv_status_str2,mTipsColor);
            // mStrColor is set on the whole text view after the highlighted text is assigned.
            helper.setTextColor(R.id.tv_status_str1,mStrColor);

            // When btn is null this view is not touched, so a recycled holder keeps the image it
            // showed last.
            if (item.getBtn() != null){
                final ImageView operation = helper.getView(R.id.iv_status_button);
                ImageUtils.setImage(mActivity,item.getBtn(),operation);
                operation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }
}
