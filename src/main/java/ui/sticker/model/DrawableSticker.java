/*
 * Sticker backed by a Drawable. The Drawable's intrinsic size gives the sticker its width, height
 * and fixed drawing bounds, and the item's matrix positions it on the canvas. Touch callbacks are
 * passed to an optional listener and are dropped when none is set.
 */
package ui.sticker.model;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.lorvenor.ui.widget.sticker.StickerView;

public class DrawableSticker extends StickerItem implements StickerTouchListener {

    public StickerTouchListener listener;
    public Drawable drawable;
    public Rect realBounds;
    public int layer;
    public float offsetX, offsetY;
    public float handleSize;

    public DrawableSticker(Drawable drawable,int layer) {
        this.drawable = drawable;
        // drawable must be assigned before this line because getWidth and getHeight read it. A
        // drawable with no intrinsic size reports -1 for both, which gives a bounds of 0,0 to
        // -1,-1.
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());

        this.handleSize = 30.0f;
        this.layer = layer;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix from affecting anything drawn after it.
        canvas.save();
        canvas.concat(this.matrix);
        // Bounds are reapplied on every draw, so a change to realBounds shows on the next draw.
        this.drawable.setBounds(this.realBounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onActionDown(stickerView, event );
        }
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (this.listener != null) {
            this.listener.onActionMove(stickerView, event);
        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event ) {
        if (this.listener != null) {
            this.listener.onActionUp(stickerView, event );
        }
    }
}
