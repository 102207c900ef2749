/*
 * A title whose text colour fades between the normal and selected colours as the pager scrolls.
 * The colour follows only enter and leave progress, not discrete selection events.
 */
package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * 滑动时文字颜色在 normalColor 与 selectedColor 之间渐变。
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    /**
     * 颜色只由 onEnter/onLeave 决定，选中与否不再直接改色
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        // ArgbEvaluator blends each colour channel, so 0 gives the normal colour and 1 gives the
        // selected colour.
        setTextColor((Integer) evaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        // The colours are in reverse order here: leaving at 0 keeps the selected colour and
        // reaches the normal colour at 1.
        setTextColor((Integer) evaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }
}
