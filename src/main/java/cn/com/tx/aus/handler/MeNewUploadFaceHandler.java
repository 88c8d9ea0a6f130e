/*
 * Delivers AmUserInfoRunnable's upload result on the given looper. what 1 calls the activity's
 * success method, and any other value calls its failure method.
 */
package cn.com.tx.aus.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.tx.aus.activity.TabNewMeActivity;

public class MeNewUploadFaceHandler extends Handler {
	private TabNewMeActivity activity;

	public MeNewUploadFaceHandler(Looper looper, TabNewMeActivity activity) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.updateFaceSuccess();
		} else {
			activity.updateFaceFail();
		}
	}
}
