/*
 * Gives a ViewPager its pages from a caller-owned list of Fragments that is held by reference, not
 * copied.
 */
package com.talvono.fuyu_doctor.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：第 i 页就是列表里的第 i 个 Fragment。
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages. getItem still needs a non-null list and a position
        // within its range.
        return fragments == null ? 0 : fragments.size();
    }
}
