package app.barcode;

/**
 * A point of interest of a scanned code (e.g. a finder pattern), in image pixels.
 */
public final class ResultPoint {

	public final float x;
	public final float y;

	public ResultPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
