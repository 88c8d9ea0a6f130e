/*
 * Launch screen that clears F.user so that VipInfoRunnable fetches account F.UID. On what 1 it
 * opens the profile tab and finishes; otherwise it shows a cannot-connect toast.
 */
package cn.com.tx.aus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.com.tx.aus.F;
import cn.com.tx.aus.runnable.VipInfoRunnable;
import cn.com.tx.aus.util.ThreadUtil;

/** Launcher; sign-in stand-in: loads the account F.UID into F.user, then opens the profile tab. */
public class MainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		F.user = null;
		// The handler takes the looper of the thread running onCreate, which is the main one, so
		// the callback runs on the UI thread.
		ThreadUtil.execute(new VipInfoRunnable(new Handler(Looper.myLooper(), msg -> {
			if (msg.what == 1) {
				startActivity(new Intent(this, TabNewMeActivity.class));
				finish();
			} else {
				showToast("无法连接服务器");
			}
			return true;
		})));
	}

	@Override
	public void receiveMessage(Object msg) {
	}
}
