/*
 * Draws a line chart of numbers against text labels, pairing the two by index. setData copies both
 * lists and requests a redraw. onMeasure keeps the width the parent offers and asks for a default
 * height. onDraw maps each value linearly between the smallest and largest value onto the plot
 * height and spreads the points evenly across the width. It then draws the joining path, a dot per
 * point, the value above each dot and the label under the axis.
 */
package com.talvono.fuyu_doctor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图：横轴为 setData 给出的标签（如日期），纵轴为对应的数值，
 * 每个点上标出数值，点与点之间连线。标签和数值按下标配对，多出的一方不画。
 */
public class LineView extends View {
    /**
     * Height used by onMeasure unless the parent imposes an exact or smaller height.
     */
    private static final int DEFAULT_HEIGHT_DP = 220;

    /**
     * The view's own copies; setData replaces their contents rather than keeping the caller's
     * lists.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();

    /**
     * Pixels per dp from the display metrics; dp() multiplies by it.
     */
    private final float density;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.parseColor("#CCCCCC"));
        axisPaint.setStrokeWidth(dp(1));
        linePaint.setColor(Color.parseColor("#2E86DE"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
        pointPaint.setColor(Color.parseColor("#2E86DE"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(dp(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param labels 横轴标签
     * @param values 每个标签对应的数值
     */
    public void setData(List<String> labels, List<Float> values) {
        this.labels.clear();
        this.values.clear();
        // A null list leaves that side empty, so count becomes 0 and only the axis is drawn.
        if (labels != null) this.labels.addAll(labels);
        if (values != null) this.values.addAll(values);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) dp(DEFAULT_HEIGHT_DP), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.min(labels.size(), values.size());
        // The plot area is inset 24dp on the left, right and top, and 28dp at the bottom so labels
        // fit 18dp below the axis.
        float left = getPaddingLeft() + dp(24);
        float right = getWidth() - getPaddingRight() - dp(24);
        float top = getPaddingTop() + dp(24);
        float bottom = getHeight() - getPaddingBottom() - dp(28);

        // 横轴
        canvas.drawLine(left - dp(12), bottom, right + dp(12), bottom, axisPaint);
        if (count == 0) return;

        // Only the first count values take part, so extra values cannot stretch the range.
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            min = Math.min(min, values.get(i));
            max = Math.max(max, values.get(i));
        }
        float range = max - min;

        // Example: right - left = 300 with 4 points gives step 100, so the points sit at left,
        // left+100, left+200 and left+300. A single point is centred instead.
        float step = count > 1 ? (right - left) / (count - 1) : 0;
        Path path = new Path();
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = count > 1 ? left + step * i : (left + right) / 2;
            // 数值全相同时画在中间高度
            ys[i] = range == 0 ? (top + bottom) / 2 : bottom - (values.get(i) - min) / range * (bottom - top);
            if (i == 0) path.moveTo(xs[i], ys[i]);
            else path.lineTo(xs[i], ys[i]);
        }
        canvas.drawPath(path, linePaint);

        for (int i = 0; i < count; i++) {
            canvas.drawCircle(xs[i], ys[i], dp(3), pointPaint);
            canvas.drawText(format(values.get(i)), xs[i], ys[i] - dp(8), textPaint);
            // A null label is drawn as empty text, while its point and value are still drawn.
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, xs[i], bottom + dp(18), textPaint);
        }
    }

    /**
     * Whole numbers lose the fraction: 36.0 gives "36", while 36.5 stays "36.5".
     */
    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private float dp(float value) {
        return value * density;
    }
}
