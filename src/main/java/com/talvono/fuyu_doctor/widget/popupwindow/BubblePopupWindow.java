package com.talvono.fuyu_doctor.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 气泡弹窗：把 setBubbleView 给的控件放进一个带小三角的深色气泡里，显示在锚点控件的下方
 * （gravity 为 Gravity.TOP 时在上方），小三角对准锚点的水平中心。点击弹窗外部即关闭。
 */
public class BubblePopupWindow extends PopupWindow {
    private final BubbleLayout bubbleLayout;
    /**
     * The gap kept between the bubble and the screen edges: 8dp rounded to the nearest pixel.
     */
    private final int margin;

    public BubblePopupWindow(Context context) {
        super(context);
        bubbleLayout = new BubbleLayout(context);
        margin = dp(context, 8);
        setContentView(bubbleLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 有背景时点击外部才会关闭；气泡自己画，所以背景透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setBubbleView(View view) {
        // Replaces any previous content, so the bubble holds at most one child.
        bubbleLayout.removeAllViews();
        bubbleLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show(Activity activity, View anchor, int gravity) {
        // A second call while the popup is showing is ignored rather than moving it; nothing is
        // shown for a finishing activity.
        if (activity == null || activity.isFinishing() || anchor == null || isShowing()) {
            return;
        }
        boolean below = gravity != Gravity.TOP;
        // Set before measuring because it changes the padding, and therefore the measured height.
        bubbleLayout.setArrowUp(below);
        // UNSPECIFIED specs give the bubble's natural size, which x and y need before the popup
        // has been laid out.
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = bubbleLayout.getMeasuredWidth();
        int height = bubbleLayout.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorCenterX = location[0] + anchor.getWidth() / 2;
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // 以锚点为中心，但不超出屏幕左右边缘
        int x = Math.max(margin, Math.min(anchorCenterX - width / 2, screenWidth - width - margin));
        // Below places the bubble's top at the anchor's bottom; above places the bubble's bottom
        // at the anchor's top.
        int y = below ? location[1] + anchor.getHeight() : location[1] - height;
        // The arrow offset is relative to the bubble's left edge; in the example above it is
        // 100-24 = 76.
        bubbleLayout.setArrowX(anchorCenterX - x);
        showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, x, y);
    }

    private static int dp(Context context, float value) {
        // Adding 0.5 before the cast rounds to the nearest pixel. Example: 8dp at density 2.75 is
        // 22.5, which becomes 23.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 画气泡底色和小三角；三角所在的一边留出三角的高度作内边距。
     */
    private static class BubbleLayout extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF rect = new RectF();
        private final int arrowWidth;
        private final int arrowHeight;
        private final int radius;
        private boolean arrowUp = true;
        private int arrowX;

        BubbleLayout(Context context) {
            super(context);
            // FrameLayout skips onDraw unless this flag is cleared, so without this line no bubble
            // would be drawn.
            setWillNotDraw(false);
            paint.setColor(Color.parseColor("#E6333333"));
            arrowWidth = dp(context, 16);
            arrowHeight = dp(context, 8);
            radius = dp(context, 4);
            // Applies the initial top padding, which the field initializer alone does not set.
            setArrowUp(true);
        }

        void setArrowUp(boolean arrowUp) {
            this.arrowUp = arrowUp;
            // The padding on the arrow side equals the arrow height, so the child is laid out
            // beside the arrow strip, never under it.
            setPadding(0, arrowUp ? arrowHeight : 0, 0, arrowUp ? 0 : arrowHeight);
            invalidate();
        }

        void setArrowX(int arrowX) {
            this.arrowX = arrowX;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // The rounded rectangle leaves out the strip the arrow occupies.
            float top = arrowUp ? arrowHeight : 0;
            float bottom = arrowUp ? h : h - arrowHeight;
            rect.set(0, top, w, bottom);
            path.reset();
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // 三角不伸到圆角上
            float cx = Math.max(radius + arrowWidth / 2f, Math.min(arrowX, w - radius - arrowWidth / 2f));
            if (arrowUp) {
                path.moveTo(cx - arrowWidth / 2f, top);
                // The arrow's tip touches the view's top edge.
                path.lineTo(cx, 0);
                path.lineTo(cx + arrowWidth / 2f, top);
            } else {
                path.moveTo(cx - arrowWidth / 2f, bottom);
                path.lineTo(cx, h);
                path.lineTo(cx + arrowWidth / 2f, bottom);
            }
            path.close();
            // onDraw runs before the children are drawn, so the content appears on top of the
            // bubble.
            canvas.drawPath(path, paint);
        }
    }
}
