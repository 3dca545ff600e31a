/*
 * Feeds a ViewPager from a caller-supplied fragment list. Pages are the list's own instances,
 * taken by position, and the page count is the list's current size. The adapter keeps the caller's
 * list reference rather than a copy, so later changes to that list show through.
 */
package com.welrozo.steward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager页面，getItem返回传入的同一个实例
 */
public class FactortTabFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragments;

    public FactortTabFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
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
