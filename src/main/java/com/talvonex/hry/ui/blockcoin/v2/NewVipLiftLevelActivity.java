/*
 * Builds a VIP level page from three POST responses: a header with images, texts and colors, a
 * list of image banners, and a tab strip whose pages are category fragments. initData sizes views
 * around the hidden status bar, sets up the empty banner adapter and fades between white and black
 * title bars as the header collapses. initView wires the back icons and sends the three requests,
 * each tagged with a flag. onAccessComplete switches on that flag, and each branch fills only its
 * own views, so the replies can arrive in any order.
 */
package com.talvonex.hry.ui.blockcoin.v2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvonex.hry.R;
import com.talvonex.hry.dao.BaseFramActivity;
import com.talvonex.hry.enty.BlockBeanV2;
import com.talvonex.hry.network.MQuery;
import com.talvonex.hry.network.NetAccess;
import com.talvonex.hry.network.NetResult;
import com.talvonex.hry.network.Urls;
import com.talvonex.hry.ui.dx.DxViewPagerAdapter;
import com.talvonex.hry.utils.ImageUtils;
import com.talvonex.hry.utils.JumpMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class NewVipLiftLevelActivity extends BaseFramActivity implements NetAccess.NetAccessListener {

    /**
     * Holds the data array from whichever of the banner or classify replies was handled last,
     * since both branches overwrite it; onDestroy clears it.
     */
    private JSONArray mJsonArrayData;

    private LifeLevelOtherAdapter mOtherAdapter;
    private SlidingTabLayout mStlClassify;
    private ViewPager mVpClassify;

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_vip_lift_level);
    }

    @Override
    public void initData() {
        getWindow().getDecorView().setBackground(null);
        hiddenStatusBar();
        // The placeholder bar gets exactly the status bar height, so content laid out below it
        // starts under the hidden status bar rather than behind it.
        MQuery.setViewHeight(findViewById(R.id.view_bar), BarUtils.getStatusBarHeight());
        // Puts the avatar 33dp from the left and 60dp below the status bar.
        MQuery.setViewMargins(findViewById(R.id.civ_head), ConvertUtils.dp2px(33),
                BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(60), 0, 0);
        mStlClassify = findViewById(R.id.stl_classify);
        mVpClassify = findViewById(R.id.vp_classify);
        // The collapsing header cannot shrink below the status bar plus the 40dp title bar, so the
        // title bar stays on screen when fully collapsed.
        findViewById(R.id.ctb).setMinimumHeight(BarUtils.getStatusBarHeight() +
                ConvertUtils.dp2px(40));

        RecyclerView rvOther = findViewById(R.id.rv_other);
        rvOther.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list; the get_other reply later swaps in the filtered beans with
        // setNewData.
        mOtherAdapter = new LifeLevelOtherAdapter(new ArrayList<BlockBeanV2>());
        rvOther.setAdapter(mOtherAdapter);

        // Fade between the white and black title bars as the header collapses
        ((AppBarLayout) findViewById(R.id.layout_appbar)).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Alpha is the scrolled distance over the banner list's bottom minus the status
                // bar and 40dp. For example, with a list bottom of 800px, a status bar of 60px and
                // 40dp at 120px, the divisor is 620, so an offset of -310 gives 0.5. At that point
                // both title bars show at half strength, and at offset 0 only the white one shows.
                float offsetAlpha = (float)Math.abs(i) / (rvOther.getBottom() - BarUtils.getStatusBarHeight() -
                        ConvertUtils.dp2px(40));
                LogUtils.a(offsetAlpha);
                findViewById(R.id.view_bar).setAlpha(offsetAlpha);
                findViewById(R.id.view_title_bar).setAlpha(offsetAlpha);
                findViewById(R.id.iv_back_black).setAlpha(offsetAlpha);
                findViewById(R.id.tv_title_black).setAlpha(offsetAlpha);
                findViewById(R.id.iv_back_white).setAlpha(1 - offsetAlpha);
                findViewById(R.id.tv_title_white).setAlpha(1 - offsetAlpha);
            }
        });
    }

    @Override
    public void initView() {
        // One listener serves both back icons, because only one of them is visible at a time,
        // depending on the fade.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        mQuery.id(R.id.iv_back_white).clicked(onClickListener);
        mQuery.id(R.id.iv_back_black).clicked(onClickListener);
        // The three requests go out together without waiting for each other; the flag set on each
        // one is the tag that onAccessComplete switches on.
        getHeadData();
        getOtherData();
        getClassify();
    }

    private void getHeadData() {
        // mMap is replaced with a fresh empty map before each request, so no parameters carry over
        // from an earlier call.
        mMap = new HashMap<>();
        mQuery.request().setParams2(mMap).showDialog(false).setFlag("get_head").byPost(Urls.NEW_LIFT_LEVEL_HEAD,
                this);
    }

    private void getOtherData() {
        mMap = new HashMap<>();
        mQuery.request().setParams2(mMap).setFlag("get_other").byPost(Urls.NEW_LIFT_LEVEL_OTHER, this);
    }

    private void getClassify() {
        mMap = new HashMap<>();
        mQuery.request().setParams2(mMap).setFlag("get_classify").byPost(Urls.NEW_LIFT_LEVEL_CLASSIFY, this);
    }

    @Override
    public void onAccessComplete(boolean isSuccess, String result, VolleyError error, String tag) {
        // A failed or unsuccessful reply skips every branch, leaving the views as they were.
        if (NetResult.isSuccess(mActivity, isSuccess, result, error)) {
            JSONObject jsonObject = JSONObject.parseObject(result);
            switch (tag) {
                case "get_head": {
                    JSONObject data = jsonObject.getJSONObject("data");
                    ImageUtils.setImage(mActivity, data.getString("bjimg"), findViewById(R.id.iv_top_bg));
                    ImageUtils.setImage(mActivity, data.getString("head_img"), findViewById(R.id.civ_head));
                    ImageUtils.setImage(mActivity, data.getString("returnimg"), findViewById(R.id.iv_back_white));
                    ImageUtils.setImage(mActivity, data.getString("vip_logo"), findViewById(R.id.iv_vip_bg));
                    mQuery.text(R.id.tv_title_white, data.getString("top_title"));
                    mQuery.text(R.id.tv_title_black, data.getString("top_title"));
                    mQuery.text(R.id.tv_vip_str, data.getString("lv_str"));
                    mQuery.text(R.id.tv_name, data.getString("name"));
                    // Only the white title takes the server color; the black title keeps the color
                    // from its layout.
                    mQuery.id(R.id.tv_title_white).textColor(data.getString("top_title_color"));
                    mQuery.id(R.id.tv_name).textColor(data.getString("name_color"));
                    mQuery.id(R.id.tv_vip_str).textColor(data.getString("lv_color"));
                    break;
                }
                case "get_other": {
                    mJsonArrayData = jsonObject.getJSONArray("data");
                    // Reparses the array into typed beans, then tags each one with the item type
                    // the adapter renders.
                    List<BlockBeanV2> listBeans = JSONArray.parseArray(mJsonArrayData.toJSONString(), BlockBeanV2.class);
                    Iterator<BlockBeanV2> iterator = listBeans.iterator();
                    // Removal goes through the iterator, because removing from the list during the
                    // loop would throw ConcurrentModificationException. For example, types
                    // list_01, one_banner and two_banner leave two beans, with item types 1 and 2.
                    while (iterator.hasNext()) {
                        BlockBeanV2 bean = iterator.next();
                        switch (bean.getType()) {
                            case "update_goods_list_01":
                                iterator.remove();
                                break;
                            case "update_goods_one_banner_01":
                                bean.setItemType(1);
                                break;
                            case "update_goods_two_banner_01":
                                bean.setItemType(2);
                                break;
                            // Beans of any other type keep whatever item type they already carry.
                            default:
                                break;
                        }
                    }
                    mOtherAdapter.setNewData(listBeans);
                    break;
                }
                case "get_classify": {
                    mJsonArrayData = jsonObject.getJSONArray("data");
                    // Titles and fragments are filled in the same index order, so tab i shows the
                    // page built from element i. For example, three categories give three tabs.
                    String[] stringTitle = new String[mJsonArrayData.size()];
                    List<Fragment> fragments = new ArrayList<>();
                    JSONObject object = null;
                    for (int i = 0; i < mJsonArrayData.size(); i++) {
                        object = mJsonArrayData.getJSONObject(i);
                        stringTitle[i] = object.getString("catename");
                        Fragment fragment = new NewLifeLevelClassifyFragment();
                        Bundle bundle = new Bundle();
                        // Each page receives only its category id, under the key "id".
                        bundle.putString("id", object.getString("id"));
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    mVpClassify.setAdapter(new DxViewPagerAdapter(getSupportFragmentManager(), fragments));
                    mStlClassify.setViewPager(mVpClassify, stringTitle);
                    // After the loop, object is the last category; its strings were already copied
                    // into the title array and the bundle, so clearing it does not change the
                    // tabs. It stays null when the array is empty.
                    if (object != null) {
                        object.clear();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Both item types use the same one-image layout; convert decides whether it shows one banner
     * or the two-image row.
     */
    private class LifeLevelOtherAdapter extends BaseMultiItemQuickAdapter<BlockBeanV2, BaseViewHolder> {

        LifeLevelOtherAdapter(@Nullable List<BlockBeanV2> data) {
            super(data);
            addItemType(1, R.layout.item_one_image);
            addItemType(2, R.layout.item_one_image);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlockBeanV2 item) {
            // The bottom margin comes from the spacing string parsed as an integer; a non-numeric
            // value throws NumberFormatException while binding.
            MQuery.setViewMargins(helper.getView(R.id.ll_top), 0, 0, 0, Integer.parseInt(item.getJiange()));
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second image maps to list entry 1 and anything else to entry 0, so a
                    // type 1 item needs at least one entry and a type 2 item needs at least two.
                    BlockBeanV2.ListBean bean;
                    if (v.getId() == R.id.iv_type3_two) {
                        bean = item.getList().get(1);
                    } else {
                        bean = item.getList().get(0);
                    }
                    // Passes the chosen entry's fields to JumpMethod, with an empty string and
                    // null in two fixed positions.
                    JumpMethod.jump(mActivity, bean.getView_type(), bean.getIs_need_login(),
                            bean.getSkipUIIdentifier(), bean.getUrl(), bean.getName(),
                            bean.getImg(), "", bean.getShop_type(), bean.getFnuo_id(),
                            bean.getStart_price() , bean.getEnd_price(), bean.getCommission(),
                            bean.getGoods_sales(), bean.getKeyword(), bean.getGoods_type_name()
                            , bean.getShow_type_str(), null, bean.getJsonInfo());
                }
            };
            switch (item.getItemType()) {
                case 1:
                    ImageUtils.setImage(mActivity, item.getList().get(0).getImg(),
                            helper.getView(R.id.iv_type1));
                    helper.getView(R.id.iv_type1).setOnClickListener(onClickListener);
                    break;
                case 2:
                    // Only type 2 items show the two-image row; type 1 leaves its visibility as
                    // the layout sets it.
                    helper.getView(R.id.ll_type3).setVisibility(View.VISIBLE);
                    ImageUtils.setImage(mActivity, item.getList().get(0).getImg(),
                            helper.getView(R.id.iv_type3_one));
                    ImageUtils.setImage(mActivity, item.getList().get(1).getImg(),
                            helper.getView(R.id.iv_type3_two));
                    helper.getView(R.id.iv_type3_one).setOnClickListener(onClickListener);
                    helper.getView(R.id.iv_type3_two).setOnClickListener(onClickListener);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears and drops the last stored array before the base class tears the activity down.
        if (mJsonArrayData != null) {
            mJsonArrayData.clear();
            mJsonArrayData = null;
        }
        super.onDestroy();
    }
}
