/*
 * Keeps the picture's placement in one matrix that holds only uniform scale and translation. fit
 * resets it whenever the picture, the view size or the crop size changes, scaling the picture just
 * enough to cover the crop area and centring it. Touches then change the same matrix: a pinch
 * scales about the fingers' midpoint, and the midpoint's movement pans. After each move,
 * keepCovered pulls the picture back. lastX, lastY and lastDistance carry the previous midpoint
 * and finger spread between events.
 */
package com.lorvenor.ui.widget.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that one finger moves and two fingers zoom. The picture always covers the crop area,
 * a rectangle of the size given to setCropSize centred in the view (the whole view by default).
 */
public class PinchImageView extends AppCompatImageView {
    private static final float MAX_SCALE_FACTOR = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final RectF imageRect = new RectF();
    /**
     * A value of 0 means no crop size was given, and the whole view is the crop area.
     */
    private float cropWidth;
    private float cropHeight;
    /**
     * Smallest scale that covers the crop area, set by fit; zoom is held between it and
     * MAX_SCALE_FACTOR times it.
     */
    private float minScale = 1f;

    private float lastX, lastY;
    private float lastDistance;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Sets the crop area and fits the picture to cover it, centred. */
    public void setCropSize(float width, float height) {
        cropWidth = width;
        cropHeight = height;
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private float areaWidth() {
        return cropWidth > 0 ? cropWidth : getWidth();
    }

    private float areaHeight() {
        return cropHeight > 0 ? cropHeight : getHeight();
    }

    private void fit() {
        Drawable d = getDrawable();
        // There is nothing to fit without a picture that has a size, or before layout gives the
        // view a size; onSizeChanged calls fit again once it has one.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // Takes the larger of the two ratios so both sides cover the area: a 1000x500 picture in a
        // 300x300 area gives max(0.3, 0.6) = 0.6, i.e. 600x300.
        minScale = Math.max(areaWidth() / dw, areaHeight() / dh);
        imageMatrix.reset();
        imageMatrix.postScale(minScale, minScale);
        // Centring in the view also centres on the crop area, since that is centred too; with the
        // example above, a 400x400 view gives translation (-100, 50).
        imageMatrix.postTranslate((getWidth() - dw * minScale) / 2f, (getHeight() - dh * minScale) / 2f);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                startGesture(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float x = midX(event), y = midY(event);
                if (event.getPointerCount() >= 2 && lastDistance > 0) {
                    float distance = distance(event);
                    // Zooms by the ratio of the new spread to the last; e.g. fingers going from
                    // 100 to 150 px apart zoom by 1.5.
                    scaleBy(distance / lastDistance, x, y);
                    lastDistance = distance;
                }
                imageMatrix.postTranslate(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
                keepCovered();
                setImageMatrix(imageMatrix);
                break;
            default:
                break;
        }
        // Always consumes the event so the rest of the gesture keeps coming here.
        return true;
    }

    private void startGesture(MotionEvent event) {
        // On a pointer going up it still counts among the event's pointers; skip it.
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sx = 0, sy = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sx += event.getX(i);
                sy += event.getY(i);
                n++;
            }
        }
        lastX = n > 0 ? sx / n : 0;
        lastY = n > 0 ? sy / n : 0;
        // Spread is only taken when two or more pointers stay down. On a pointer-up, indexes 0 and
        // 1 may include the finger leaving, so the spread is set to 0, and later moves only pan
        // until another finger goes down.
        lastDistance = n >= 2 && skip < 0 ? distance(event) : 0;
    }

    private float midX(MotionEvent event) {
        // Only the first two pointers count; further fingers do not move the midpoint.
        return event.getPointerCount() >= 2 ? (event.getX(0) + event.getX(1)) / 2f : event.getX();
    }

    private float midY(MotionEvent event) {
        return event.getPointerCount() >= 2 ? (event.getY(0) + event.getY(1)) / 2f : event.getY();
    }

    private float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private void scaleBy(float factor, float px, float py) {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        // The matrix holds no rotation, so MSCALE_X is the current scale.
        float scale = values[Matrix.MSCALE_X];
        float target = Math.max(minScale, Math.min(scale * factor, minScale * MAX_SCALE_FACTOR));
        imageMatrix.postScale(target / scale, target / scale, px, py);
    }

    /** Moves the picture back so that it covers the crop area. */
    private void keepCovered() {
        Drawable d = getDrawable();
        imageRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageMatrix.mapRect(imageRect);
        float left = (getWidth() - areaWidth()) / 2f, top = (getHeight() - areaHeight()) / 2f;
        float right = left + areaWidth(), bottom = top + areaHeight();
        float dx = 0, dy = 0;
        // With the scale kept at or above minScale, at most one edge per axis can fall inside the
        // area; e.g. a picture left edge at 70 against the area's left at 50 moves the picture by
        // -20.
        if (imageRect.left > left) dx = left - imageRect.left;
        else if (imageRect.right < right) dx = right - imageRect.right;
        if (imageRect.top > top) dy = top - imageRect.top;
        else if (imageRect.bottom < bottom) dy = bottom - imageRect.bottom;
        imageMatrix.postTranslate(dx, dy);
    }
}
