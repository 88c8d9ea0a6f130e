/*
 * Picture helpers for the avatar flow: a timestamped capture file under F.USER_PIC_LOCAL, a crop
 * intent that writes to a given Uri, shrinking a file by size and JPEG quality, and saving a
 * bitmap as JPEG at quality 90.
 */
package cn.com.tx.aus.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.com.tx.aus.F;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NewImageUtil {
	public static File getCaptureTempFile() {
		File dir = new File(F.USER_PIC_LOCAL);
		dir.mkdirs();
		// Names are unique only per millisecond.
		return new File(dir, "face_" + System.currentTimeMillis() + ".jpg");
	}

	public static Intent getCropIntent(Uri source, Uri output, boolean crop, int aspectX, int aspectY,
			int outputX, int outputY) {
		// The crop flag travels as the string true or false, not as a boolean extra.
		return new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
				.putExtra("crop", String.valueOf(crop)).putExtra("aspectX", aspectX).putExtra("aspectY", aspectY)
				.putExtra("outputX", outputX).putExtra("outputY", outputY).putExtra(MediaStore.EXTRA_OUTPUT, output);
	}

	/** Scaled down to fit maxWidth x maxHeight, then JPEG-compressed towards maxKb. */
	public static Bitmap zipImage(String path, float maxWidth, float maxHeight, int maxKb) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return null;
		}
		// Never enlarges. Fitting 400x300 into 130x130 gives min(1, 0.325, 0.433) = 0.325, so the
		// result is 130x97 after truncation.
		float scale = Math.min(1, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
		bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
				(int) (bitmap.getHeight() * scale), true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Always compresses once. It then lowers quality by 10 while the result exceeds maxKb
		// kilobytes, and stops after quality 20 even if the result is still too large.
		for (int quality = 100; out.size() == 0 || out.size() > maxKb * 1024 && quality > 10; quality -= 10) {
			out.reset();
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		// Decoding the final bytes returns the compressed, lossy image rather than the scaled one.
		return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
	}

	public static void saveJPEG(Bitmap bitmap, String path) {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
