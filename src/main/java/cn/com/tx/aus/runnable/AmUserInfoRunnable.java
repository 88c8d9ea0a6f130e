/*
 * Background task that sends the bytes of the user's faceLocal file, as the raw request body, to
 * the face endpoint for the user's uid.
 */
package cn.com.tx.aus.runnable;

import android.os.Handler;

import cn.com.tx.aus.F;
import cn.com.tx.aus.dao.domain.UserDo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Uploads user's faceLocal; tells the handler 1 or 0. No caller sends the middle two. */
public class AmUserInfoRunnable implements Runnable {
	private UserDo user;
	private Handler handler;

	public AmUserInfoRunnable(UserDo user, Object other, Object more, Handler handler) {
		this.user = user;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(F.SERVER + "/face?uid=" + user.getUid())
					.openConnection();
			// Requesting output makes HttpURLConnection send a POST instead of the default GET.
			conn.setDoOutput(true);
			Files.copy(Paths.get(user.getFaceLocal()), conn.getOutputStream());
			handler.sendEmptyMessage(conn.getResponseCode() == HttpURLConnection.HTTP_OK ? 1 : 0);
		} catch (Exception e) {
			// A missing or null faceLocal path, an unreachable server and any other exception all
			// report 0.
			handler.sendEmptyMessage(0);
		}
	}
}
