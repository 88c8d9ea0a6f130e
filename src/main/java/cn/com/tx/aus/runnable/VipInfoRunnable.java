/*
 * Background task that fetches the user's JSON and copies every matching key into UserDo fields by
 * reflection. A fresh UserDo is published to F.user only after all its fields are copied, and then
 * the handler learns the outcome.
 */
package cn.com.tx.aus.runnable;

import android.os.Handler;

import cn.com.tx.aus.F;
import cn.com.tx.aus.dao.domain.UserDo;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

/** Loads F.user, or the account F.UID when signed out, from the server; tells the handler 1 or 0. */
public class VipInfoRunnable implements Runnable {
	private Handler handler;

	public VipInfoRunnable(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		UserDo user = F.user == null ? new UserDo() : F.user;
		try (InputStream in = new URL(F.SERVER + "/user?uid=" + (F.user == null ? F.UID : user.getUid())).openStream()) {
			JSONObject json = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
			for (Field field : UserDo.class.getDeclaredFields()) {
				if (json.has(field.getName())) {
					field.setAccessible(true);
					// JSON null clears the field. A value whose type differs from the field's
					// makes field.set throw, which is reported as 0.
					field.set(user, json.isNull(field.getName()) ? null : json.get(field.getName()));
				}
			}
			F.user = user;
			handler.sendEmptyMessage(1);
		} catch (Exception e) {
			handler.sendEmptyMessage(0);
		}
	}
}
