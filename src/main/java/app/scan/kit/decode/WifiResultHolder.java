package app.scan.kit.decode;

import ocr.layout.form.BarcodeResult;

/**
 * Carries the Wi-Fi network read from a scanned code along with its BarcodeResult.
 */
public final class WifiResultHolder {

	public final BarcodeResult.WifiNetworkInfo wifiInfo;

	public WifiResultHolder(BarcodeResult.WifiNetworkInfo wifiInfo) {
		this.wifiInfo = wifiInfo;
	}
}
