/*
 * Draws five rounded vertical bars and animates their heights in a staggered wave. createAnimation
 * starts one looping animator per bar. Each animator writes its own slot of scaleYFloats and asks
 * for a redraw, and draw reads those slots to stretch each bar about the vertical centre.
 */
package com.talvono.fuyu_doctor.widget.recyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:变换的竖线。
 */

public class LineScaleIndicator extends BaseIndicatorController {

    public static final float SCALE=1.0f;

    /**
     * One vertical scale per bar, indexed 0 to 4 from left to right; draw reads the slots and each
     * animator writes one.
     */
    float[] scaleYFloats=new float[]{SCALE,SCALE,SCALE,SCALE,SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {


        float lineWidth = getWidth()/11;

        float centerY = getHeight()/2;

        // i steps 0, 2, 4, 6, 8, giving five bars in the odd slots of a width cut into 11; with
        // width 110, lineWidth is 10 and the bar centres fall at x = 15, 35, 55, 75, 95.
        for (int i = 0; i < 10-1; i = i + 2) {
            canvas.save();
            float x =lineWidth*(i+2)-lineWidth/2;
            canvas.translate(x, centerY);
            canvas.scale(SCALE, scaleYFloats[i/2]);
            // The half-height is getHeight()/2.5, so at scale 1 a bar covers 80% of the view
            // height, centred on centerY.
            RectF rectF = new RectF(-lineWidth / 2,-getHeight()/2.5f,lineWidth / 2, getHeight()/2.5f);

            canvas.drawRoundRect(rectF, 5, 5, paint);
            canvas.restore();
        }

    }

    @Override
    public List<Animator> createAnimation() {

        List<Animator> animators = new ArrayList<>();
        long[] delays = new long[]{100, 200, 300, 400, 500};

        for (int i=0;i<5;i++){
            final int index = i;
            // Each bar shrinks to 40% height and grows back over 1000 ms. An INFINITE repeat count
            // makes it loop forever.
            ValueAnimator animator = ValueAnimator.ofFloat(SCALE, 0.4f, SCALE);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Delays of 100 to 500 ms, rising from left to right, make the bars dip one after
            // another.
            animator.setStartDelay(delays[i]);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleYFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animator.start();
            animators.add(animator);
        }

        return animators;
    }
}
