package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import java.util.List;

/** Stand-in for BaseRecyclerViewAdapterHelper; a type not added takes the first layout. */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type that was never added takes the first added layout here; the library instead
        // returns a not-found value, and inflating that fails.
        return mLayouts.get(viewType, mLayouts.valueAt(0));
    }
}
