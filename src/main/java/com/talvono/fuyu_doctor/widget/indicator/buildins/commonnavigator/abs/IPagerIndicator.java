/*
 * Callback contract for an indicator view: it receives scroll progress and selection changes from
 * the pager, plus the measured title positions after layout, and uses them to place itself.
 */
package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs;

import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 画在标题下方、跟随选中项移动的指示器（实现类须是 View）。
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * 各标题在导航器内的位置，布局完成后提供
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
