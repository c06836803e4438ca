/*
 * Measures like a plain ImageView, then, when ratio is above zero, replaces the measured height
 * with the measured width divided by ratio. A missing attribute gives 0, so the normal measurement
 * is kept.
 */
package com.lorvenor.ui.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.iiitool.mhzs.R;

/**
 * ImageView whose height follows its width by the ratio attribute (width / height); 0 keeps the
 * normal measuring.
 */
public class RatioImageView extends AppCompatImageView {
    private final float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = a.getFloat(R.styleable.RatioImageView_ratio, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            // The height spec is ignored here. Width 300 with ratio 1.5 gives height 200; with
            // ratio 0.75 it gives 400.
            setMeasuredDimension(width, Math.round(width / ratio));
        }
    }
}
