/*
 * Monthly purchase screen without content; incoming messages are dropped unhandled.
 */
package cn.com.tx.aus.activity;

public class BuyMonthActivity extends BaseActivity {
	@Override
	public void receiveMessage(Object msg) {
	}
}
