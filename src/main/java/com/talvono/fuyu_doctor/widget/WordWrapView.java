/*
 * Places children in rows from left to right, starting a new row when the next child would pass
 * the right padding edge. Children and rows are separated by a fixed spacing. onMeasure and
 * onLayout run the same row-breaking walk over non-GONE children: one sizes the container, the
 * other places the children. setLine caps the row count and requests a new layout, and children
 * beyond the last allowed row get empty bounds.
 */
package com.talvono.fuyu_doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的标签容器：子 View 从左到右排列，一行放不下时换到下一行。
 * setLine 限定最多显示的行数，超出的子 View 不显示。
 */
public class WordWrapView extends ViewGroup {
    /** 标签之间的水平、垂直间距（dp） */
    private static final int SPACING_DP = 6;

    /**
     * The 6dp spacing in pixels, rounded to nearest: at density 2.75, 6 × 2.75 + 0.5 = 17, giving
     * 17px.
     */
    private final int spacing;
    /** 最多行数，0 表示不限 */
    private int maxLine = 0;

    public WordWrapView(Context context) {
        this(context, null);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置最多显示几行
     */
    public void setLine(int line) {
        // Both checks test maxLine > 0, so zero or a negative value means no limit.
        this.maxLine = line;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width nothing ever wraps, so every child ends up on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int x = 0;
        int lineHeight = 0;
        int lines = 0;
        int height = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child may be at most the row width wide and any height. A child wider than a
            // row still takes a row of its own, because wrapping needs x > 0.
            measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Example: maxWidth 100, spacing 6, widths 40, 40, 30. After two children x = 92, and
            // 92 + 30 > 100, so the third child starts row 2.
            if (lines == 0 || (x > 0 && x + w > maxWidth)) {
                // 开始新的一行；已到最多行数时其余子 View 不再计入
                if (maxLine > 0 && lines >= maxLine) break;
                if (lines > 0) height += lineHeight + spacing;
                lines++;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // x already includes a trailing spacing, which is subtracted so the widest row is
            // measured without it.
            usedWidth = Math.max(usedWidth, x - spacing);
            lineHeight = Math.max(lineHeight, h);
        }
        if (lines > 0) height += lineHeight;

        // EXACTLY takes the parent's width. AT_MOST takes the widest row plus padding, capped at
        // the parent's width. UNSPECIFIED takes the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same rule as onMeasure, but positions here include the left padding, so a child is
            // first in its row when x equals getPaddingLeft().
            boolean newLine = lines == 0 || (x > getPaddingLeft() && x + w > maxRight);
            // Once set, full stays true, so every later child is hidden too, even one narrow
            // enough to fit.
            if (newLine && maxLine > 0 && lines >= maxLine) {
                full = true;
            }
            if (full) {
                // 超出行数的子 View 不显示
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (newLine) {
                if (lines > 0) y += lineHeight + spacing;
                lines++;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
