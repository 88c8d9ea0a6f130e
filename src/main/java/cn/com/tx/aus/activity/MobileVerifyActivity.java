/*
 * Phone verification screen with no content; receiveMessage ignores all messages.
 */
package cn.com.tx.aus.activity;

public class MobileVerifyActivity extends BaseActivity {
	@Override
	public void receiveMessage(Object msg) {
	}
}
