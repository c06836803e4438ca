/*
 * Touch handler that mirrors the sticker StickerView is currently handling, on touch-up only; down
 * and move do nothing.
 */
package ui.sticker.model;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.lorvenor.ui.widget.sticker.StickerView;

public class FlipStickerHandler implements StickerTouchListener{
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        StickerItem stickerItem = stickerView.handlingSticker;
        // Without a handled sticker the tap has no effect.
        if (stickerItem == null) {
            return;
        }
        // Writes the sticker's unmapped centre into the view's shared midPoint, overwriting its
        // previous value.
        stickerItem.getCenter(stickerView.midPoint);
        Matrix matrix = stickerItem.matrix;
        PointF pointF = stickerView.midPoint;
        // preScale acts in the sticker's own coordinates, so it mirrors about its local centre.
        // With width 100, local x 10 becomes 90.
        matrix.preScale(-1.0f, 1.0f, pointF.x, pointF.y);
        // Toggling the flag lets getBoundPoints reorder the corners to match the mirrored drawing.
        stickerItem.flippedHorizontally = !stickerItem.flippedHorizontally;
        stickerView.invalidate();
    }

}
