/*
 * A single-line, centred text title that switches straight between two colours on selection and
 * ignores scroll progress. Subclasses reuse the stored colours and override the progress
 * callbacks.
 */
package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 文字标题：选中时用 selectedColor，否则用 normalColor。
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    /**
     * Stored only and not applied when set; onSelected and subclasses read it.
     */
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Adds 10dp of horizontal padding on each side and no vertical padding.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // Applied at once, so the title shows the normal colour before any selection event
        // arrives.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
    }
}
