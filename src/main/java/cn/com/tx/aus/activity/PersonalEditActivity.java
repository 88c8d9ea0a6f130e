/*
 * Profile editing screen without layout; incoming messages are silently dropped.
 */
package cn.com.tx.aus.activity;

public class PersonalEditActivity extends BaseActivity {
	@Override
	public void receiveMessage(Object msg) {
	}
}
