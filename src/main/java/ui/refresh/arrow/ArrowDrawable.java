/*
 * Draws a filled arrow pointing down, sized to the drawable's bounds, using the fill paint
 * inherited from PaintDrawable. The outline path is built inside draw and kept until the bounds
 * size changes, so repeated draws at one size reuse the same path.
 */
package ui.refresh.arrow;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public final class ArrowDrawable extends PaintDrawable {
    /**
     * Last size the path was built for; both start at 0, so bounds of 0 x 0 never trigger a build
     * and an empty path is drawn.
     */
    public int lastWidth;
    public int lastHeight;
    public final Path arrowPath = new Path();

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // the arrow outline is only rebuilt when the bounds size changes
        if (this.lastWidth != width || this.lastHeight != height) {
            this.lastWidth = width;
            this.lastHeight = height;
            // Integer arithmetic: width 225 gives a line width of 30, and any width below 8 gives
            // 0.
            int lineWidth = width * 30 / 225;
            float f = lineWidth;
            // With line width 30, edgeOffset is about 21.2, edgeGap about 42.4 and half is 15.
            float edgeOffset = f * 0.70710677f;
            float edgeGap = f / 0.70710677f;
            float half = f / 2.0f;
            this.arrowPath.reset();
            // Outline from the tip at bottom centre, out to the left barb, back in along its inner
            // edge, up the left side of the shaft, across the top, down the right side, and out to
            // the right barb.
            this.arrowPath.moveTo(width / 2.0f, height);
            this.arrowPath.lineTo(0.0f, height / 2.0f);
            this.arrowPath.lineTo(edgeOffset, (height / 2.0f) - edgeOffset);
            this.arrowPath.lineTo((width / 2.0f) - half, (height - edgeGap) - half);
            this.arrowPath.lineTo((width / 2.0f) - half, 0.0f);
            this.arrowPath.lineTo((width / 2.0f) + half, 0.0f);
            this.arrowPath.lineTo((width / 2.0f) + half, (height - edgeGap) - half);
            this.arrowPath.lineTo(width - edgeOffset, (height / 2.0f) - edgeOffset);
            this.arrowPath.lineTo(width, height / 2.0f);
            this.arrowPath.close();
        }
        canvas.drawPath(this.arrowPath, this.paint);
    }

}
