/*
 * Purchase screen showing a single label: the "more" text when the buyActivity_more extra is true,
 * otherwise the buy text. The extra defaults to false.
 */
package cn.com.tx.aus.activity;

import android.os.Bundle;
import android.widget.TextView;

public class BuyActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setText(getIntent().getBooleanExtra("buyActivity_more", false) ? "更多" : "购买");
		setContentView(view);
	}

	@Override
	public void receiveMessage(Object msg) {
	}
}
