/*
 * Draws an optional full-width bar along the bottom and a small upward triangle sitting on it. The
 * triangle is centred under the interpolated title position from the base class. Both shapes share
 * one paint, so setLineColor also colours the triangle. Sizes start as dp values converted with
 * the display density.
 */
package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.model.PositionData;

/**
 * 底部一条横线（lineHeight 为 0 则不画），选中标题下方一个朝上的小三角，随页面滑动移动。
 */
public class TriangularPagerIndicator extends PagerIndicatorView {
    /**
     * Pixels, not dp; setLineHeight stores its argument unconverted.
     */
    private int lineHeight;
    private final float triangleWidth;
    private final float triangleHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangularPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = (int) (3 * density);
        triangleWidth = 14 * density;
        triangleHeight = 6 * density;
    }

    public void setLineColor(int lineColor) {
        paint.setColor(lineColor);
        invalidate();
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PositionData data = current();
        if (data == null) {
            return;
        }
        // The triangle's base sits on top of the bar; with lineHeight 0 it rests on the view's
        // bottom edge.
        float bottom = getHeight() - lineHeight;
        if (lineHeight > 0) {
            canvas.drawRect(0, bottom, getWidth(), getHeight(), paint);
        }
        float centerX = data.centerX();
        // The path is reused across frames, so it is reset before each triangle is built.
        path.reset();
        path.moveTo(centerX - triangleWidth / 2, bottom);
        path.lineTo(centerX + triangleWidth / 2, bottom);
        // The apex is triangleHeight above the base, so the triangle points up toward the title.
        path.lineTo(centerX, bottom - triangleHeight);
        path.close();
        canvas.drawPath(path, paint);
    }
}
