/*
 * Links a ViewPager to a MagicIndicator by adding a page change listener that forwards scroll
 * offsets and selections; scroll state changes are ignored. Each bind call adds another listener.
 */
package com.talvono.fuyu_doctor.widget.indicator;

import android.support.v4.view.ViewPager;

/**
 * 让选项卡跟随 ViewPager：滑动和翻页都转给 MagicIndicator。
 */
public class ViewPagerHelper {

    /**
     * The indicator should already have its navigator. Otherwise the selection of the pager's
     * current item made at bind time reaches nothing.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 绑定时先选中当前页
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
