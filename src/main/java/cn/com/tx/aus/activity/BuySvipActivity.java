/*
 * Svip purchase screen with no content; receiveMessage does nothing at all.
 */
package cn.com.tx.aus.activity;

public class BuySvipActivity extends BaseActivity {
	@Override
	public void receiveMessage(Object msg) {
	}
}
