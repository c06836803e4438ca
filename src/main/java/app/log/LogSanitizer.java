/*
 * Masks log text and writes it to the Android log. mask keeps characters that don't match
 * MASK_CHAR_PATTERN and turns every second matching character into *. logInfo and logError call it
 * with masking off, so they log messages unchanged and skip empty ones.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  日志脱敏
 */
public class LogSanitizer {

	// 正则表达式: 数字 或 字母 或 汉字
	public static final Pattern MASK_CHAR_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

	/**
	 *  需要脱敏时, 匹配的字符隔一个替换成*
	 */
	public static String mask(String sOriginal, boolean enabled) {
		StringBuilder pOutBuf = new StringBuilder(512);
		// Null or empty input yields an empty string, not null.
		if (!TextUtils.isEmpty(sOriginal)) {
			String tmp = sOriginal;
			if (enabled && !TextUtils.isEmpty(tmp)) {
				int size = tmp.length();
				// A one-character string is masked whole, whether or not it matches the pattern.
				if (1 == size) {
					tmp = String.valueOf('*');
				} else {
					StringBuilder sb = new StringBuilder(size);
					// idx counts only matching characters, so "ab-cd" becomes "a*-c*": the dash is
					// kept and does not shift the alternation.
					int idx = 1;
					for (int i = 0; i < size; i++) {
						char c = tmp.charAt(i);
						Matcher m = MASK_CHAR_PATTERN.matcher(String.valueOf(c));
						if (m.matches()) {
							if ((idx % 2) == 0) {
								c = '*';
							}
							idx++;
						}
						sb.append(c);
					}
					tmp = sb.toString();
				}
			}
			pOutBuf.append(tmp);
		}
		return pOutBuf.toString();
	}

	public static void logInfo(String tag, String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		message = mask(message, false);
		Log.i(tag, message);
	}

	public static void logError(String tag, String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		message = mask(message, false);
		Log.e(tag, message);
	}

}
