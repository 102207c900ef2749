/*
 * Callback contract for one title: the navigator reports selection changes through onSelected and
 * onDeselected, and scroll progress through onEnter and onLeave, each with the title's index and
 * the total count.
 */
package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs;

/**
 * 选项卡里的一个标题（实现类须是 View）。
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * 滑动中本标题正在被选中，enterPercent 从 0 到 1
     */
    void onEnter(int index, int totalCount, float enterPercent);

    /**
     * 滑动中本标题正在离开，leavePercent 从 0 到 1
     */
    void onLeave(int index, int totalCount, float leavePercent);
}
