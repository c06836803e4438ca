/*
 * Animatable drawable that spins twelve spokes drawn in the inherited paint. A one-second linear
 * animator, repeating without end from 0 to 12, sets step and invalidates. draw turns the canvas
 * by step times 30 degrees and draws the spokes with rising alpha. start does nothing while
 * already running; stop cancels.
 */
package ui.refresh.arrow;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

/**
 * Spinner of twelve spokes in the paint's colour, fading round; start/stop turn it.
 */
public final class ProgressDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    private static final int SPOKES = 12;
    private final ValueAnimator animator = ValueAnimator.ofInt(0, SPOKES);
    private int step;

    public ProgressDrawable() {
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The modulo folds the end value 12 into 0, so steps run 0 to 11, that is 0 to 330
        // degrees.
        step = (Integer) animation.getAnimatedValue() % SPOKES;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // With size 110 each spoke is 10 px wide and runs from 55 px to 27.5 px above the centre.
        float spokeWidth = size / 11f;
        int alpha = paint.getAlpha();
        canvas.save();
        canvas.rotate(step * 360f / SPOKES, cx, cy);
        for (int i = 0; i < SPOKES; i++) {
            // Integer maths: with alpha 255, spoke 0 gets 255*5/17 = 75 and spoke 11 gets
            // 255*16/17 = 240.
            paint.setAlpha(alpha * (i + 5) / (SPOKES + 5));
            canvas.drawRect(cx - spokeWidth / 2, cy - size / 2, cx + spokeWidth / 2, cy - size / 4, paint);
            canvas.rotate(360f / SPOKES, cx, cy);
        }
        // The loop changed the shared paint's alpha, so the caller's value is put back.
        paint.setAlpha(alpha);
        canvas.restore();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
