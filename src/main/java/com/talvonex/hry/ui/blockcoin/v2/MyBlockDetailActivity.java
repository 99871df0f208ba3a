/*
 * List screen that posts to mUrl once at startup and shows the answer's data array as rows of
 * icon, name and tips. initView sends an empty parameter map with the flag "list" and passes the
 * adapter as the listener; when NetResult accepts the answer the adapter parses data into
 * BlockBeanV2 rows. Subclasses only swap mUrl in their constructors, which run before onCreate
 * reads it.
 */
package com.talvonex.hry.ui.blockcoin.v2;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvonex.hry.R;
import com.talvonex.hry.dao.BaseActivity;
import com.talvonex.hry.enty.BlockBeanV2;
import com.talvonex.hry.network.NetAccess;
import com.talvonex.hry.network.NetResult;
import com.talvonex.hry.network.Urls;
import com.talvonex.hry.utils.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyBlockDetailActivity extends BaseActivity {

    protected String mUrl = Urls.BLOCK_V2_DETAIL;
    /**
     * Starts with an empty list and keeps this activity as the context for icons and toasts.
     */
    private final RecordAdapter mAdapter = new RecordAdapter(this);

    @Override
    public void createActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_block_list);
    }

    @Override
    public void initData() {
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(mAdapter);
    }

    @Override
    public void initView() {
        mQuery.id(R.id.back).clicked(v -> finish());
        mQuery.text(R.id.tv_title, getTitle());
        mMap = new HashMap<>();
        mQuery.request().setParams2(mMap).setFlag("list").byPost(mUrl, mAdapter);
    }

    /** Lists an answer's "data". */
    static class RecordAdapter extends BaseQuickAdapter<BlockBeanV2, BaseViewHolder> implements NetAccess.NetAccessListener {

        private final Context mContext;

        RecordAdapter(Context context) {
            super(R.layout.item_block_v2_operation, new ArrayList<>());
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, BlockBeanV2 item) {
            ImageUtils.setImage(mContext, item.getIcon(), helper.getView(R.id.iv_operation_icon));
            helper.setText(R.id.tv_operation_name, item.getStr());
            helper.setText(R.id.tv_operation_tips, item.getTips());
        }

        @Override
        public void onAccessComplete(boolean isSuccess, String result, VolleyError error, String flag) {
            // On failure NetResult has already shown a toast, and the rows stay as they were.
            if (NetResult.isSuccess(mContext, isSuccess, result, error)) {
                // setNewData replaces the whole list, so each accepted answer shows only its own
                // rows; the flag is not consulted.
                setNewData(JSONObject.parseObject(result).getJSONArray("data").toJavaList(BlockBeanV2.class));
            }
        }
    }
}
