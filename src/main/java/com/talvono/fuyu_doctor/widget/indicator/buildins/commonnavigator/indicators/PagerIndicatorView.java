/*
 * Stores the title positions along with the current page and offset, and lets subclasses call
 * current() for an interpolated PositionData to draw. Scroll events keep position and offset in
 * step with the pager. Selection events move the indicator directly only while no scroll event has
 * arrived. Each update calls invalidate so that onDraw reads the new state.
 */
package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.view.View;

import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 指示器共用部分：记下各标题位置和当前页、滑动偏移，子类按 current() 绘制。
 */
abstract class PagerIndicatorView extends View implements IPagerIndicator {
    /**
     * Null until onPositionDataProvide is called; current() then returns null, so subclasses draw
     * nothing before layout data arrives.
     */
    private List<PositionData> positions;
    protected int position;
    protected float offset;
    /** 收到过滑动事件即由滑动定位 */
    private boolean followsScroll;

    PagerIndicatorView(Context context) {
        super(context);
    }

    /**
     * 当前页与下一页之间按偏移插值的位置，还没有位置时为 null
     */
    protected PositionData current() {
        return PositionData.between(positions, position, offset);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing clears this flag, so after the first scroll event onPageSelected no longer moves
        // the indicator.
        followsScroll = true;
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // 绑定了 ViewPager 时由随后的滑动事件移过去；没有滑动事件时直接停在选中项
        if (!followsScroll) {
            this.position = position;
            this.offset = 0;
            invalidate();
        }
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
        invalidate();
    }
}
