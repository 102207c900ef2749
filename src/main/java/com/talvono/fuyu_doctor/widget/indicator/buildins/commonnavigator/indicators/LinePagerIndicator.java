package com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.talvono.fuyu_doctor.widget.indicator.buildins.commonnavigator.model.PositionData;

/**
 * 选中标题下方的一条直线，随页面滑动移动。
 */
public class LinePagerIndicator extends PagerIndicatorView {
    /** 线与整个标题等宽 */
    public static final int MODE_MATCH_EDGE = 0;
    /** 线与标题文字等宽 */
    public static final int MODE_WRAP_CONTENT = 1;
    /** 固定宽度，居中 */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private int[] colors;
    private final float lineHeight;
    private final float lineWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 20 * density;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
        invalidate();
    }

    /**
     * 依次给各项用的颜色，项数多于颜色时循环使用
     */
    public void setColors(int... colors) {
        this.colors = colors;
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
        } else if (mode == MODE_EXACTLY) {
            left = data.centerX() - lineWidth / 2;
            right = data.centerX() + lineWidth / 2;
        } else {
            left = data.left;
            right = data.right;
        }
        if (colors != null && colors.length > 0) {
            int from = colors[Math.abs(position) % colors.length];
            int to = colors[Math.abs(position + 1) % colors.length];
            paint.setColor((Integer) evaluator.evaluate(offset, from, to));
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
