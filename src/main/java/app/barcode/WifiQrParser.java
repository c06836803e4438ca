/*
 * Turns scanned text that begins with WIFI: (in any letter case) into a Wi-Fi BarcodeResult. After
 * the prefix is cut off, the S:, P: and T: fields are read with matchPrefixedField. A security
 * code is chosen from T:, and the network info is wrapped in a WifiResultHolder on the result.
 * Returns null for empty text, a missing prefix or an empty SSID.
 */
package app.barcode;

import android.text.TextUtils;

import app.common.text.strings.StringBuilderUtils;
import app.scan.kit.decode.WifiResultHolder;
import ocr.layout.form.BarcodeResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WifiQrParser extends BarcodeParser {

	public static final Pattern wifiPattern = Pattern.compile("WIFI:[^:]", Pattern.CASE_INSENSITIVE);

	@Override
	public BarcodeResult parse(ScanResult rawResult) {
		String text = getText(rawResult);
		if (TextUtils.isEmpty(text)) {
			return null;
		}
		Matcher matcher = wifiPattern.matcher(text);
		// find() reports only the first match, so text with WIFI: later in the string is rejected.
		// The [^:] also rejects text that is exactly WIFI:.
		if (!matcher.find() || matcher.start() != 0) {
			return null;
		}
		// Five is the length of WIFI:, which the check above places at index 0.
		String suffix = text.substring(5);
		// A closing ; is added so the last field ends with the same separator as the others.
		if (!suffix.endsWith(";")) {
			suffix = StringBuilderUtils.concat(suffix, ";");
		}
		String ssid = matchPrefixedField("S:", suffix, ';', false);
		if (ssid == null || ssid.isEmpty()) {
			return null;
		}

		String pass = matchPrefixedField("P:", suffix, ';', false);
		String type = matchPrefixedField("T:", suffix, ';', false);
		// With SSID Home and password abc the display text is "Home abc"; a missing or empty
		// password leaves just the SSID.
		String displayResult = StringBuilderUtils.builderOf(ssid)
			.append((pass == null || pass.isEmpty()) ? "" : StringBuilderUtils.concat(" ", pass))
			.toString();

		// security type: 2 = WEP, 1 = WPA, 0 = anything else
		int security = 0;
		if (type != null) {
			if (type.equalsIgnoreCase("WEP")) {
				security = 2;
			} else if (type.equalsIgnoreCase("WPA")) {
				security = 1;
			}
		}
		BarcodeResult.WifiNetworkInfo info = new BarcodeResult.WifiNetworkInfo(ssid, pass, security);
		WifiResultHolder resultHolder = new WifiResultHolder(info);
		BarcodeResult result = new BarcodeResult(rawResult.text,
				toFormatCode(rawResult.format),
				displayResult,
				// Wi-Fi result type
				1007,
				rawResult.rawBytes, toPoints(rawResult.resultPoints),
				resultHolder
		);
		return result;
	}

}
