/*
 * Display density factor, e.g. 2.0 where one dp spans two pixels.
 */
package cn.com.tx.aus.util;

import android.content.Context;

public class ScreenUtil {
	public static float getScreenDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
