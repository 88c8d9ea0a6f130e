/*
 * Coin purchase screen with no layout; receiveMessage ignores every message.
 */
package cn.com.tx.aus.activity;

public class BuyCoinActivity extends BaseActivity {
	@Override
	public void receiveMessage(Object msg) {
	}
}
