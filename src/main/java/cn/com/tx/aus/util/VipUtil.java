/*
 * Each test masks one bit and is false for null. For example, 14 = 2+4+8 is month, coin and svip
 * but not vip.
 */
package cn.com.tx.aus.util;

/** One bit of vip a membership, so that a user can hold several. */
public class VipUtil {
	public static boolean isVipUser(Integer vip) {
		return has(vip, 1);
	}

	public static boolean isMonthUser(Integer vip) {
		return has(vip, 2);
	}

	public static boolean isCoinUser(Integer vip) {
		return has(vip, 4);
	}

	public static boolean isSvipUser(Integer vip) {
		return has(vip, 8);
	}

	private static boolean has(Integer vip, int bit) {
		return vip != null && (vip & bit) != 0;
	}
}
