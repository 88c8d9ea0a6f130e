/*
 * Base for every screen. Subclasses must implement receiveMessage and inherit helpers for a
 * confirm dialog with custom buttons, a progress dialog and short toasts. Each dialog helper keeps
 * only its latest dialog in a field. Its dismiss method closes that one, so a dismiss must follow
 * a matching show.
 */
package cn.com.tx.aus.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.com.lanlaza.aus.R;

public abstract class BaseActivity extends Activity {
	private AlertDialog dialog;
	private ProgressDialog loadingDialog;

	public abstract void receiveMessage(Object msg);

	public void showConfirmDialog(String title, String message, String okText, String cancelText,
			View.OnClickListener listener) {
		showConfirmDialog(title, message, okText, cancelText, false, listener);
	}

	/** cancelToListener: cancel calls the listener instead of closing. */
	public void showConfirmDialog(String title, String message, String okText, String cancelText,
			boolean cancelToListener, View.OnClickListener listener) {
		View view = getLayoutInflater().inflate(R.layout.confirm_dialog, null);
		Button ok = view.findViewById(R.id.ok);
		Button cancel = view.findViewById(R.id.cancle);
		// Null texts fall back to the default OK and Cancel labels.
		ok.setText(okText == null ? "确定" : okText);
		cancel.setText(cancelText == null ? "取消" : cancelText);
		ok.setOnClickListener(listener);
		// By default Cancel only closes the dialog. OK always goes to the listener, which must
		// close the dialog itself when needed.
		cancel.setOnClickListener(cancelToListener ? listener : v -> dismissDialog());
		dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setView(view).show();
	}

	public void dismissDialog() {
		dialog.dismiss();
	}

	public void showLoadingDialog(String text) {
		loadingDialog = ProgressDialog.show(this, null, text);
	}

	public void dismissLoadingDialog() {
		loadingDialog.dismiss();
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
