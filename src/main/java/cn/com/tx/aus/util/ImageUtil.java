/*
 * Image helpers that always show the default resource first. They then replace it with a bitmap
 * loaded from the network on a new thread, or from a local file.
 */
package cn.com.tx.aus.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageUtil {
	public static void setViewImage(ImageView view, String url, int defaultRes) {
		view.setImageResource(defaultRes);
		if (StringUtil.isNotBlank(url)) {
			ThreadUtil.execute(() -> {
				try (InputStream in = new URL(url).openStream()) {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					if (bitmap != null) {
						// Posting moves the update onto the view's UI thread. A failed download or
						// undecodable data leaves the default in place.
						view.post(() -> view.setImageBitmap(bitmap));
					}
				} catch (Exception e) {
				}
			});
		}
	}

	public static void setLocalImage(ImageView view, String path, int defaultRes) {
		view.setImageResource(defaultRes);
		Bitmap bitmap = getBitmap(path);
		if (bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}

	public static Bitmap getBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
