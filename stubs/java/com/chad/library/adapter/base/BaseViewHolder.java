package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/** Stand-in for BaseRecyclerViewAdapterHelper. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Looks up the view on every call, unlike the library, which caches views by id.
        return (T) itemView.findViewById(viewId);
    }

    public void setText(int viewId, CharSequence value) {
        this.<TextView>getView(viewId).setText(value);
    }

    public void setTextColor(int viewId, int color) {
        this.<TextView>getView(viewId).setTextColor(color);
    }
}
