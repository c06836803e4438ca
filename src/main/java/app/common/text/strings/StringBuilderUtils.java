/*
 * Two small helpers built on string concatenation and StringBuilder.
 */
package app.common.text.strings;

public final class StringBuilderUtils {

	public static String concat(String first, String second) {
		// A null argument appears as the text null, as Java's + does.
		return first + second;
	}

	public static StringBuilder builderOf(String start) {
		return new StringBuilder(start);
	}
}
