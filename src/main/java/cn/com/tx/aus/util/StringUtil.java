/*
 * False for null, empty or whitespace-only text, since trim strips whitespace.
 */
package cn.com.tx.aus.util;

public class StringUtil {
	public static boolean isNotBlank(String text) {
		return text != null && !text.trim().isEmpty();
	}
}
