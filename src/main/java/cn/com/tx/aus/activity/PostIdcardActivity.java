/*
 * Id card posting screen with no content; every message is ignored.
 */
package cn.com.tx.aus.activity;

public class PostIdcardActivity extends BaseActivity {
	@Override
	public void receiveMessage(Object msg) {
	}
}
