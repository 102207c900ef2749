/*
 * Draws a bar at the bottom edge under the title position that the base class interpolates, so the
 * bar slides between titles while the pager scrolls. In wrap mode it spans the title's content
 * bounds. Otherwise it is a fixed-width bar centred on the title. Both sizes are converted from dp
 * using the display density.
 */
package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.model.PositionData;

/**
 * 选中标题下方的一条直线，随页面滑动移动。
 */
public class LinePagerIndicator extends PagerIndicatorView {
    /** 线与标题文字等宽 */
    public static final int MODE_WRAP_CONTENT = 1;
    /** 固定宽度，居中 */
    public static final int MODE_EXACTLY = 2;

    /**
     * Any value other than MODE_WRAP_CONTENT, including the initial 0, takes the fixed-width
     * branch in onDraw.
     */
    private int mode;
    private final float lineHeight;
    private final float lineWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 20 * density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * 线的颜色
     */
    public void setColors(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PositionData data = current();
        if (data == null) {
            return;
        }
        float left;
        float right;
        if (mode == MODE_WRAP_CONTENT) {
            left = data.contentLeft;
            right = data.contentRight;
        } else {
            // Example: at density 2 the width is 40px, so a title centred at x=200 gets a bar from
            // 180 to 220.
            left = data.centerX() - lineWidth / 2;
            right = data.centerX() + lineWidth / 2;
        }
        // The bar fills the bottom lineHeight pixels of this view.
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
