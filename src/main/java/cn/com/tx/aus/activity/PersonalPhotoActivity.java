/*
 * Photo screen with no content of its own; messages are ignored.
 */
package cn.com.tx.aus.activity;

public class PersonalPhotoActivity extends BaseActivity {
	@Override
	public void receiveMessage(Object msg) {
	}
}
