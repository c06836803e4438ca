/*
 * Scales and rotates the handled sticker around the view's midPoint, following the pointer. Each
 * move starts again from downMatrix, so steps do not accumulate. The move step reads midPoint,
 * oldDistance, oldRotation and downMatrix, which the view must already hold from touch-down.
 * Touch-up only notifies the view's operation listener, if one is set.
 */
package ui.sticker.model;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.lorvenor.ui.widget.sticker.StickerView;

public class ScaleRotateHandler implements StickerTouchListener{

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (stickerView.handlingSticker != null) {
            // scale and rotate around the midpoint, relative to the matrix at touch-down
            PointF pointF = stickerView.midPoint;
            // Distance and angle from the pivot to the current pointer position.
            float distance = stickerView.calculateDistance(pointF.x, pointF.y, event.getX(), event.getY());
            PointF pointF2 = stickerView.midPoint;
            float rotation = stickerView.calculateRotation(pointF2.x, pointF2.y, event.getX(), event.getY());
            stickerView.moveMatrix.set(stickerView.downMatrix);
            Matrix matrix = stickerView.moveMatrix;
            // Ratio to the distance at touch-down: 100 then 150 gives a scale of 1.5.
            float scale = distance / stickerView.oldDistance;
            PointF pointF3 = stickerView.midPoint;
            // A uniform scale and a rotation about the same pivot commute, so the order of these
            // two posts does not change the result.
            matrix.postScale(scale, scale, pointF3.x, pointF3.y);
            Matrix matrix2 = stickerView.moveMatrix;
            // Angle gained since touch-down: 30 then 75 gives a rotation of 45 degrees.
            float degrees = rotation - stickerView.oldRotation;
            PointF pointF4 = stickerView.midPoint;
            matrix2.postRotate(degrees, pointF4.x, pointF4.y);
            // Copies the result into the sticker; moveMatrix remains a working copy owned by the
            // view.
            stickerView.handlingSticker.matrix.set(stickerView.moveMatrix);

        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Without a listener, touch-up has no effect.
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerZoomFinished(stickerView.getCurrentSticker());
        }
    }
}
