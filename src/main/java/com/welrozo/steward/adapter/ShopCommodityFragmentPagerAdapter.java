/*
 * Backs a ViewPager with a caller-supplied fragment list and can also map a fragment back to its
 * page index. A page can use that index to tell which tab it sits in.
 */
package com.welrozo.steward.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 订单到店查询的页面
 */
public class ShopCommodityFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public ShopCommodityFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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

    /** 页面所在的位置（到店明细按位置决定查询 应到/已到/未到） */
    public int indexOf(Fragment fragment) {
        // Returns -1 when the fragment is not in the list, as List.indexOf does.
        return mFragments.indexOf(fragment);
    }
}
