/*
 * Vip purchase screen without layout; every received message is ignored.
 */
package cn.com.tx.aus.activity;

public class BuyVipActivity extends BaseActivity {
	@Override
	public void receiveMessage(Object msg) {
	}
}
