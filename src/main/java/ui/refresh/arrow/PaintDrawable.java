/*
 * Abstract drawable base that owns one anti-aliased fill Paint, which subclasses draw with. Alpha
 * and color-filter changes are forwarded straight to that paint.
 */
package ui.refresh.arrow;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable {
    /**
     * Public so callers can recolor it directly, as ClassicsHeader does after creating a drawable.
     */
    public Paint paint = new Paint();

    public PaintDrawable() {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setColor(-5592406);
    }

    @Override // android.graphics.drawable.Drawable
    public void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        // Reported as translucent whatever the paint's current alpha is.
        return PixelFormat.TRANSLUCENT;
    }
}
