package com.chad.library.adapter.base;

/** Stand-in for BaseRecyclerViewAdapterHelper. */
public interface MultiItemEntity {
    int getItemType();
}
