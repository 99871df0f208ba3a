/*
 * Pager adapter over ready-made fragments: page i is the list's i-th fragment and the page count
 * is the list's size.
 */
package com.talvonex.hry.ui.dx;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class DxViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public DxViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Kept by reference, so the caller's list is the one read on every call.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
