/*
 * Base for a transformable sticker. Subclasses supply its size and drawing, and the base holds its
 * matrix, its flip flags and reusable arrays. getBoundPoints gives the four local corners as x,y
 * pairs, reordered when the sticker is flipped. getCenter and mapPoints turn the local centre into
 * view coordinates through the matrix.
 */
package ui.sticker.model;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class StickerItem {

    public final float[] matrixValues;
    public boolean flippedVertically;
    public boolean flippedHorizontally;
    public final float[] mappedPoints;
    public final RectF rect;
    public final Matrix matrix;
    public final float[] centerPoint;
    public final float[] mappedBounds;
    public final float[] boundPoints;

    /**
     * fArr needs at least 8 slots. Unflipped, the order is (0,0), (w,0), (0,h), (w,h). With w 100
     * and h 50, a horizontal flip gives (100,0), (0,0), (100,50), (0,50), so left and right swap
     * places. A vertical flip swaps top and bottom, and both flips swap both.
     */
    public void getBoundPoints(float[] fArr) {
        if (this.flippedHorizontally || this.flippedVertically) {
            if (this.flippedHorizontally && !this.flippedVertically) {
                fArr[0] = (float) getWidth();
                fArr[1] = 0.0f;
                fArr[2] = 0.0f;
                fArr[3] = 0.0f;
                fArr[4] = (float) getWidth();
                fArr[5] = (float) getHeight();
                fArr[6] = 0.0f;
                fArr[7] = (float) getHeight();
            } else if (this.flippedHorizontally && this.flippedVertically) {
                fArr[0] = (float) getWidth();
                fArr[1] = (float) getHeight();
                fArr[2] = 0.0f;
                fArr[3] = (float) getHeight();
                fArr[4] = (float) getWidth();
                fArr[5] = 0.0f;
                fArr[6] = 0.0f;
                fArr[7] = 0.0f;
            } else if (!this.flippedHorizontally && this.flippedVertically) {
                fArr[0] = 0.0f;
                fArr[1] = (float) getHeight();
                fArr[2] = (float) getWidth();
                fArr[3] = (float) getHeight();
                fArr[4] = 0.0f;
                fArr[5] = 0.0f;
                fArr[6] = (float) getWidth();
                fArr[7] = 0.0f;
            }
        } else {
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            fArr[2] = (float) getWidth();
            fArr[3] = 0.0f;
            fArr[4] = 0.0f;
            fArr[5] = (float) getHeight();
            fArr[6] = (float) getWidth();
            fArr[7] = (float) getHeight();
        }
    }

    /**
     * pointF is first overwritten with the local centre, then mapped. For a 100 x 50 sticker
     * translated by (10,20), the centre (50,25) becomes (60,45). Both arrays need at least 2
     * slots.
     */
    public void mapPoints(PointF pointF, float[] targetPoints, float[] currentPoints) {
        getCenter(pointF);
        currentPoints[0] = pointF.x;
        currentPoints[1] = pointF.y;
        this.matrix.mapPoints(targetPoints, currentPoints);
        pointF.set(targetPoints[0], targetPoints[1]);
    }

    /**
     * Sizes fit a 3x3 matrix (9), four corners as x,y pairs (8) and one point (2).
     */
    public StickerItem() {
        this.matrixValues = new float[9];
        this.mappedPoints = new float[8];
        this.centerPoint = new float[2];
        this.mappedBounds = new float[8];
        this.boundPoints = new float[8];
        this.rect = new RectF();
        this.matrix = new Matrix();
    }

    public abstract void draw(Canvas canvas);
    public abstract int getWidth();
    public abstract int getHeight();

    public void getCenter(PointF pointF) {
        // Uses float division, so a width of 5 gives a centre x of 2.5.
        pointF.set(1.0f * getWidth() / 2.0f, (getHeight() * 1.0f/ 2.0f));
    }

}
