/*
 * Wealth caption: null or 0 coins gives the none text, while 120 gives 财富：120金币.
 */
package cn.com.tx.aus.util;

public class AusUtil {
	public static String getWealthTip(Integer coin) {
		return NumericUtil.isNullOr0(coin) ? "财富：暂无" : "财富：" + coin + "金币";
	}
}
