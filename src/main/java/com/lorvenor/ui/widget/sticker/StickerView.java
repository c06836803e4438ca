/*
 * FrameLayout that draws its children, then every sticker in list order, then, unless capturing, a
 * frame through the handled sticker's four corners mapped by that sticker's matrix. The public
 * fields hold gesture state for code outside this class. calculateDistance and calculateRotation
 * give the distance and angle between two touch points for scaling and turning.
 */
package com.lorvenor.ui.widget.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ui.sticker.model.StickerItem;

/**
 * Layout that draws stickers over its children. The sticker being handled gets a frame, which is
 * left out while capturing (when the layout is drawn into a picture). The ui.sticker.model
 * handlers move, scale, rotate, flip and remove stickers through the public state below.
 */
public class StickerView extends FrameLayout {
    /**
     * Drawn in list order, so later stickers appear on top of earlier ones.
     */
    public final List<StickerItem> stickers = new ArrayList<>();
    public StickerItem handlingSticker;
    /**
     * While true the frame is not drawn, so a drawing of this layout into a picture leaves it out.
     */
    public boolean capturing;

    public final PointF midPoint = new PointF();
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public float oldDistance;
    public float oldRotation;

    private OnStickerOperationListener onStickerOperationListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Four corners as x,y pairs, before and after the sticker's matrix is applied; reused on each
     * draw.
     */
    private final float[] bounds = new float[8];
    private final float[] mapped = new float[8];

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the will-not-draw flag that ViewGroups set by default, so this layout is treated
        // as drawing content of its own.
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        // A 2dp stroke, which is 6 px at density 3.0.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public StickerItem getCurrentSticker() {
        return handlingSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /**
     * The points (0,0) and (3,4) give 5.
     */
    public float calculateDistance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from the second point to the first. The
     * points (1,1) and (0,0) give 45; screen y grows downward, so a positive angle turns
     * clockwise.
     */
    public float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && !capturing) {
            handlingSticker.getBoundPoints(bounds);
            // The lines trace the top, left, right and bottom edges, so the frame follows the
            // sticker however it has been turned or scaled.
            handlingSticker.matrix.mapPoints(mapped, bounds);
            // corners: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right
            canvas.drawLine(mapped[0], mapped[1], mapped[2], mapped[3], borderPaint);
            canvas.drawLine(mapped[0], mapped[1], mapped[4], mapped[5], borderPaint);
            canvas.drawLine(mapped[2], mapped[3], mapped[6], mapped[7], borderPaint);
            canvas.drawLine(mapped[4], mapped[5], mapped[6], mapped[7], borderPaint);
        }
    }

    /** Told when a sticker gesture ends. */
    public interface OnStickerOperationListener {
        /**
         * Receives the sticker the gesture acted on.
         */
        void onStickerZoomFinished(StickerItem sticker);
    }
}
