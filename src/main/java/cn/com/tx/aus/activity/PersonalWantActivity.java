/*
 * Wishes screen without layout; receiveMessage has an empty body here.
 */
package cn.com.tx.aus.activity;

public class PersonalWantActivity extends BaseActivity {
	@Override
	public void receiveMessage(Object msg) {
	}
}
