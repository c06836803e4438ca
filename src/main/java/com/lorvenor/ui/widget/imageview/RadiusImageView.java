/*
 * Clips the image to a rounded rectangle the size of the whole view. The radius comes from the
 * radius layout attribute, or 8dp scaled by screen density when none is given, and setRadius
 * replaces it. Each onDraw rebuilds the clip path from the current width and height, so a size
 * change needs no extra call.
 */
package com.lorvenor.ui.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.iiitool.mhzs.R;

/**
 * ImageView with rounded corners; the corner radius is the radius attribute (default 8dp).
 */
public class RadiusImageView extends AppCompatImageView {
    /**
     * Reused on every draw rather than allocated per frame; reset before each rebuild.
     */
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        // The default is in pixels: at density 3.0 it is 8 * 3 = 24 px.
        radius = a.getDimension(R.styleable.RadiusImageView_radius, 8 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // The path is only rebuilt in onDraw, so a redraw must be requested for the new radius to
        // show.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Restored after super.onDraw so the clip limits only the image drawing and not anything
        // drawn on this canvas afterwards.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
