/*
 * Draws a square check box: a rounded frame when unchecked, or a filled rounded square with a tick
 * cleared out of it when checked. The constructor builds both shape drawables and the tick paint
 * from sizes scaled by screen density. onSizeChanged gives the drawables their padded bounds and
 * rebuilds the tick path. onDraw picks a drawable by the checked flag. setAccentColor swaps in
 * recoloured drawables and gives them the current bounds.
 */
package com.lorvenor.lib.mediapicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;

import com.iiitool.mhzs.R;

public class MediaCheckView extends View {

    public final Path path = new Path();
    public final Paint paint = new Paint();
    /**
     * With XOR, the pixels where the opaque tick stroke overlaps the opaque filled square are
     * cleared in both, so the tick shows as a transparent cut-out.
     */
    public static final PorterDuffXfermode xorMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
    public ShapeDrawable normalDrawable;
    public ShapeDrawable checkedDrawable;

    /**
     * The hole's inset on every side. All shapes built here and in setAccentColor share this RectF
     * and the cornerRadii array.
     */
    public RectF insetBounds;
    public float[] cornerRadii;
    public boolean checked;
    public final int accentColorRes = R.color.mp_accent_color;

    public final Context context;

    public MediaCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // A software layer, so the XOR stroke is combined with the pixels of the square drawn just
        // before it.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        int radiusPx = dpToPx(getContext(), 1.5f);
        int insetPx = dpToPx(getContext(), 2);

        final float radius = radiusPx;
        // Eight values: an x and a y radius for each of the four outer corners.
        this.cornerRadii = new float[]{
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius,
        };
        this.insetBounds = new RectF(insetPx, insetPx, insetPx, insetPx);

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(getContext(), 2));
        paint.setXfermode(xorMode);

        // With an inset and null inner radii, RoundRectShape cuts a square-cornered hole, which
        // leaves a frame insetPx wide.
        normalDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii, insetBounds, null));
        normalDrawable.getPaint().setStyle(Paint.Style.FILL);
        normalDrawable.getPaint().setColor(context.getResources().getColor(accentColorRes));

        // There is no inset here, so this is a solid rounded square: the background the tick is
        // cut from.
        checkedDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii, null, null));
        checkedDrawable.getPaint().setStyle(Paint.Style.FILL);
        checkedDrawable.getPaint().setColor(context.getResources().getColor(accentColorRes));

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 1.5 dp at density
     * 3.0 gives 4.5 + 0.5, so 5 px. 2 dp at density 2.625 gives 5.75, truncated to 5 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked) {
            checkedDrawable.draw(canvas);
            // The tick must come after the fill, because XOR needs the fill's pixels already in
            // the layer to clear them.
            canvas.drawPath(path, paint);
        } else {
            normalDrawable.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The content size inside the padding. The tick's points are scaled from it.
        final int width = w - getPaddingLeft() - getPaddingRight();
        final int height = h - getPaddingTop() - getPaddingBottom();

        normalDrawable.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        checkedDrawable.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());

        // The reset drops the previous size's segments. Each tick point is a fraction of the
        // content area plus the padding. For a 40x40 view with no padding, the tick runs from
        // (7.2, 20) down to (16, 28.8), then up to (32.8, 12.8).
        path.reset();
        path.moveTo(0.18f * width + getPaddingLeft(),
            0.50f * height + getPaddingTop());
        path.lineTo(0.40f * width + getPaddingLeft(),
            0.72f * height + getPaddingTop());
        path.lineTo(0.82f * width + getPaddingLeft(),
            0.32f * height + getPaddingTop());
    }

    /**
     * A non-zero colour rebuilds both drawables in that colour and redraws. A zero colour leaves
     * the unchecked drawable untouched, rebuilds only the checked one in the resource colour, and
     * does not invalidate. A new ShapeDrawable starts with empty bounds, so without the final
     * setBounds calls it would draw nothing until the next size change.
     */
    public void setAccentColor(int color) {
        if (color != 0) {
            try {
                normalDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii, insetBounds, null));
                normalDrawable.getPaint().setStyle(Paint.Style.FILL);
                normalDrawable.getPaint().setColor(color);

                checkedDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii, null, null));
                checkedDrawable.getPaint().setStyle(Paint.Style.FILL);
                checkedDrawable.getPaint().setColor(color);

                invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            checkedDrawable = new ShapeDrawable(new RoundRectShape(cornerRadii, null, null));
            checkedDrawable.getPaint().setStyle(Paint.Style.FILL);
            checkedDrawable.getPaint().setColor(context.getResources().getColor(accentColorRes));
        }
        // The new drawables take the current size, as onSizeChanged gives it.
        normalDrawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        checkedDrawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    public void setChecked(boolean value) {
        if (checked != value) {
            // The guard means flipping the flag leaves it equal to value. The view is redrawn only
            // when the state really changes.
            checked = !checked;
            invalidate();
        }
    }
}
