package cafe.core.util;

public class StringUtils {

	public static boolean hasText(String str) {
		return str != null && str.trim().length() > 0;
	}

	/**
	 * @return the string, or "" for null
	 */
	public static String toText(String str) {
		return str != null ? str : "";
	}
}
