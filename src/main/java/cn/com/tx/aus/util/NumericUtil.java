/*
 * Null-safe zero test; short-circuit avoids unboxing a null number.
 */
package cn.com.tx.aus.util;

public class NumericUtil {
	public static boolean isNullOr0(Integer number) {
		return number == null || number == 0;
	}
}
