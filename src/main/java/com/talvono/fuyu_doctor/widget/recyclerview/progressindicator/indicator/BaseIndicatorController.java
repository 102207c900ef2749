/*
 * The base for loading animations drawn through a host view. The host supplies the size and
 * handles redraws. Subclasses draw one frame and return the animators they started.
 */
package com.talvono.fuyu_doctor.widget.recyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * 加载动画的画法：子类在 draw 里画一帧，在 createAnimation 里建动画并在更新时 postInvalidate；
 * 尺寸和重绘都取自 setTarget 给的 View。
 */
public abstract class BaseIndicatorController {

    /**
     * Must be set with setTarget before getWidth, getHeight or postInvalidate is called, since
     * each of them dereferences it directly.
     */
    private View mTarget;

    public void setTarget(View target) {
        this.mTarget = target;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public void postInvalidate() {
        // postInvalidate may be called from a non-UI thread, such as an animator callback.
        mTarget.postInvalidate();
    }

    /**
     * 画一帧
     */
    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * 建好并启动动画
     */
    public abstract List<Animator> createAnimation();
}
