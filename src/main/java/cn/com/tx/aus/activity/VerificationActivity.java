/*
 * Verification screen without layout; receiveMessage does nothing with messages.
 */
package cn.com.tx.aus.activity;

public class VerificationActivity extends BaseActivity {
	@Override
	public void receiveMessage(Object msg) {
	}
}
