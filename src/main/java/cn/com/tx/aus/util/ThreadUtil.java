/*
 * Starts a new unpooled thread per call, returning no result or error.
 */
package cn.com.tx.aus.util;

public class ThreadUtil {
	public static void execute(Runnable runnable) {
		new Thread(runnable).start();
	}
}
