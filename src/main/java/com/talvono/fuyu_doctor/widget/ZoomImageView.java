package com.talvono.fuyu_doctor.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * A zoomable image. It starts fitted and centred; two fingers zoom it up to MAX_ZOOM times that
 * size, a double tap toggles between fitted and DOUBLE_TAP_ZOOM, one finger moves a zoomed image.
 * While the zoomed image can still move sideways, a ViewPager around it does not turn the page
 * (see canScrollHorizontally). A single tap goes to the OnSingleClick listener.
 */
public class ZoomImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final RectF rect = new RectF();
    /**
     * The scale at which the whole image fits the view.
     */
    private float fitScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnSingleClick onSingleClick;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onSingleClick != null) {
                    onSingleClick.onClick(ZoomImageView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (isZoomed()) {
                    fitImage();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isZoomed() && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    keepInView();
                }
                return true;
            }
        });
    }

    public void setOnSingleClick(OnSingleClick onSingleClick) {
        this.onSingleClick = onSingleClick;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by ImageView's own constructor too, before the fields exist.
        if (values != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getPointerCount() > 1) {
            // A pinch belongs to this view, not to a pager around it.
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return true;
    }

    /**
     * A zoomed image that reaches past the view's edge scrolls itself before the pager turns.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!isZoomed() || !imageRect()) {
            return false;
        }
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    private boolean isZoomed() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X] > fitScale * 1.01f;
    }

    /**
     * Scales the image to fit the view and centres it.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        if (d == null || w <= 0 || h <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        fitScale = Math.min(w / dw, h / dh);
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((w - dw * fitScale) / 2, (h - dh * fitScale) / 2);
        setImageMatrix(matrix);
    }

    /**
     * Scales about the point (px, py), kept between the fitted size and MAX_ZOOM times it.
     */
    private void zoomBy(float factor, float px, float py) {
        if (getDrawable() == null) {
            return;
        }
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        float target = Math.max(fitScale, Math.min(scale * factor, fitScale * MAX_ZOOM));
        matrix.postScale(target / scale, target / scale, px, py);
        keepInView();
    }

    /**
     * Centres an image smaller than the view, and keeps a larger one from leaving gaps at the
     * edges.
     */
    private void keepInView() {
        if (!imageRect()) {
            return;
        }
        matrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float offset(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    /**
     * Puts the image's place on screen into rect. false when there is no image.
     */
    private boolean imageRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return false;
        }
        rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        return true;
    }

    public interface OnSingleClick {
        void onClick(View v);
    }
}
