/*
 * Carries one decoded barcode: its text, raw bytes, corner points and format, with scale fixed at
 * 1.0. toString returns only the text.
 */
package app.barcode;

public final class ScanResult {

	public final String text;
	public final byte[] rawBytes;
	public ResultPoint[] resultPoints;
	public final BarcodeFormat format;
	public final float scale;


	public ScanResult(String text, byte[] rawBytes, ResultPoint[] resultPoints, BarcodeFormat format) {
		System.currentTimeMillis();
		this.text = text;
		this.rawBytes = rawBytes;
		this.resultPoints = resultPoints;
		this.format = format;
		this.scale = 1.0f;
	}

	@Override
	public String toString() {
		return text;
	}
}
