/*
 * Chainable helper over one activity's views: id() finds a view and makes it current, clicked,
 * text and textColor act on that view and return the same MQuery, and request() starts a NetAccess
 * for the activity.
 */
package com.talvonex.hry.network;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvonex.hry.utils.ColorUtils;

public class MQuery {

    private final Activity mActivity;
    /**
     * Set by id(); text(int, CharSequence) also moves it.
     */
    private View mView;

    public MQuery(Activity activity) {
        mActivity = activity;
    }

    public MQuery id(int id) {
        mView = mActivity.findViewById(id);
        return this;
    }

    public MQuery clicked(View.OnClickListener listener) {
        mView.setOnClickListener(listener);
        return this;
    }

    public MQuery text(CharSequence text) {
        ((TextView) mView).setText(text);
        return this;
    }

    public MQuery text(int id, CharSequence text) {
        return id(id).text(text);
    }

    /**
     * A string that Color.parseColor rejects is swapped for black by ColorUtils.isColorStr, so a
     * bad color does not throw here.
     */
    public MQuery textColor(String color) {
        ((TextView) mView).setTextColor(Color.parseColor(ColorUtils.isColorStr(color)));
        return this;
    }

    public NetAccess request() {
        return new NetAccess(mActivity);
    }

    public static void setViewHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
        view.requestLayout();
    }
}
