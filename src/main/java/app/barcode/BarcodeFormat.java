package app.barcode;

/**
 * Symbology of a scanned code; the parsers here read QR codes (Wi-Fi codes are QR codes).
 */
public enum BarcodeFormat {
	QR_CODE
}
