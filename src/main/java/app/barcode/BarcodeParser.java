package app.barcode;

import android.graphics.Point;

import ocr.layout.form.BarcodeResult;

/**
 * Base of the parsers that turn a scanned code into a typed BarcodeResult (null when the text is
 * not of the parser's kind).
 */
public abstract class BarcodeParser {

	public abstract BarcodeResult parse(ScanResult rawResult);

	public String getText(ScanResult rawResult) {
		return rawResult.text;
	}

	/**
	 * The value of the field that starts with prefix (at the start of text or right after an end
	 * character), up to the next end character not escaped by a backslash; escapes are removed.
	 * Null when there is no such field or it is not terminated.
	 */
	public String matchPrefixedField(String prefix, String text, char end, boolean trim) {
		int start = text.indexOf(prefix);
		while (start > 0 && text.charAt(start - 1) != end) {
			start = text.indexOf(prefix, start + 1);
		}
		if (start < 0) {
			return null;
		}
		StringBuilder value = new StringBuilder();
		for (int i = start + prefix.length(); i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' && i + 1 < text.length()) {
				value.append(text.charAt(++i));
			} else if (c == end) {
				return trim ? value.toString().trim() : value.toString();
			} else {
				value.append(c);
			}
		}
		return null;
	}

	public int toFormatCode(BarcodeFormat format) {
		return format == null ? -1 : format.ordinal();
	}

	public Point[] toPoints(ResultPoint[] resultPoints) {
		if (resultPoints == null) {
			return null;
		}
		Point[] points = new Point[resultPoints.length];
		for (int i = 0; i < resultPoints.length; i++) {
			points[i] = new Point((int) resultPoints[i].x, (int) resultPoints[i].y);
		}
		return points;
	}
}
