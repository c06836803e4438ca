/*
 * A RelativeLayout that is always measured square, its height forced to the width it is given. It
 * also holds a configured back-and-forth rotation animation.
 */
package com.lorvenor.lib.mediapicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

public class MediaSquareRelativeLayout extends RelativeLayout {

    public RotateAnimation spinAnimation;

    public MediaSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int duration = 100;
        // Rotates between -1 and 1 degrees about the view's centre, 100 ms per pass. It repeats
        // forever, reversing each time, and the overshoot interpolator swings a little past each
        // end.
        spinAnimation = new RotateAnimation(-1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setInterpolator(new OvershootInterpolator());
        spinAnimation.setDuration(duration);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setRepeatMode(Animation.REVERSE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize(0, spec) gives the spec's size for EXACTLY and AT_MOST, and 0 for
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
            getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // The width spec is passed for both dimensions, so a 300 px width gives 300x300. An
        // UNSPECIFIED width gives 0x0.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
