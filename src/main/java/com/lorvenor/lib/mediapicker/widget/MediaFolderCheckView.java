/*
 * Draws a round selection marker: a stroked ring across the view's width, plus a filled centre dot
 * when checked. The starting checked state and accent colour come from the layout attributes read
 * through ThemeAttrs.ATTRS. onSizeChanged derives the ring's stroke and the dot's radius from the
 * width. onDraw then uses both with one shared paint, switching its style between stroke and fill.
 */
package com.lorvenor.lib.mediapicker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.iiitool.mhzs.R;

import app.util.ThemeAttrs;

public class MediaFolderCheckView extends View {

    public int accentColor = 0;
    /**
     * This value lasts only when the view is built without attributes. Otherwise it is replaced by
     * the attribute value, which defaults to false.
     */
    public boolean checked = true;
    public Paint paint = new Paint();

    public float strokeWidth;
    public float fillRadius;

    public final Context context;

    public MediaFolderCheckView(final Context context,
                                final AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        if (attrs != null) {
            TypedArray typedAttributeArray = context.obtainStyledAttributes(attrs, ThemeAttrs.ATTRS,
                0, 0);

            // Index 1 of ThemeAttrs.ATTRS is read as the checked flag and index 0 as the colour,
            // where 0 means no colour was given.
            checked = typedAttributeArray.getBoolean(1, false);
            accentColor = typedAttributeArray.getColor(0, 0);
            typedAttributeArray.recycle();
        }

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        paint.setDither(true);
        paint.setAntiAlias(true);
        // The resource colour is the fallback; a non-zero attribute colour overrides it.
        paint.setColor(context.getResources().getColor(R.color.mp_accent_color));
        if (accentColor != 0) {
            paint.setColor(accentColor);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The style is set on every draw, because the fill step below leaves the paint in FILL.
        paint.setStyle(Paint.Style.STROKE);
        // The radius takes off the stroke width so the centred stroke ends at the view's edge. For
        // a 40 px width, the stroke is 4, the radius is 18, and the outer edge is at 18 + 2 = 20.
        // Only the width is used, so a non-square view gets a ring sized to its width.
        canvas.drawCircle(getWidth() >> 1, getHeight() >> 1,
            (getWidth() - strokeWidth) / 2f, paint);

        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, fillRadius, paint);
        }
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Both values stay 0 until the first size change.
        strokeWidth = w * 0.1f;
        fillRadius = w * 0.3f;
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * A zero colour is ignored, and the paint keeps its current colour.
     */
    public void setAccentColor(final int aColor) {
        if (aColor != 0) {
            try {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                paint.setDither(true);
                paint.setAntiAlias(true);
                paint.setColor(aColor);
                invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setChecked(boolean value) {
        if (checked != value) {
            checked = value;
            // postInvalidate lets this method be called from a thread other than the UI thread.
            postInvalidate();
        }
    }

}
