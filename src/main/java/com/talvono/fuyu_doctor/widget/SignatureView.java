package com.talvono.fuyu_doctor.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A handwriting signature board. A finger draws black strokes onto a transparent bitmap the size of the view.
 * getThisBitmap() gives that bitmap, or null while nothing has been drawn since the start or the
 * last clear().
 */
public class SignatureView extends View {
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private Bitmap cacheBitmap;
    private Canvas cacheCanvas;
    private float lastX, lastY;
    /**
     * true once a stroke has been drawn; clear() resets it.
     */
    private boolean drawn = false;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // The drawing so far is kept, drawn at the top left of the new bitmap.
        Bitmap old = cacheBitmap;
        cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        cacheCanvas = new Canvas(cacheBitmap);
        if (old != null) {
            cacheCanvas.drawBitmap(old, 0, 0, null);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cacheBitmap != null) {
            canvas.drawBitmap(cacheBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooths the stroke through the midpoints of the touch samples.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                commitPath();
                break;
            case MotionEvent.ACTION_CANCEL:
                commitPath();
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }

    /**
     * Moves the current stroke onto the bitmap. A tap without moving is a line of length 0, which
     * the round cap draws as a dot.
     */
    private void commitPath() {
        if (cacheCanvas == null && getWidth() > 0 && getHeight() > 0) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
        if (cacheCanvas != null) {
            cacheCanvas.drawPath(path, paint);
            drawn = true;
        }
        path.reset();
    }

    /**
     * Empties the board.
     */
    public void clear() {
        path.reset();
        if (cacheCanvas != null) {
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        drawn = false;
        invalidate();
    }

    /**
     * @return a copy of what has been drawn, the size of the view, or null when nothing is drawn
     */
    public Bitmap getThisBitmap() {
        if (!drawn || cacheBitmap == null) {
            return null;
        }
        return cacheBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * Writes the drawing as a PNG file.
     *
     * @param path the file to write, e.g. ".../signature/signature.png"
     * @throws IOException when nothing is drawn or the file cannot be written
     */
    public void save(String path) throws IOException {
        Bitmap bitmap = getThisBitmap();
        if (bitmap == null) {
            throw new IOException("no signature drawn");
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
