/*
 * Eager singleton whose stop has an empty body, so calling it at any point changes nothing.
 */
package cn.com.tx.aus.socket;

/** The message connection; this app opens none, so there is nothing to close. */
public class SocketManager {
	private static SocketManager instance = new SocketManager();

	public static SocketManager getInstance() {
		return instance;
	}

	public void stop() {
	}
}
