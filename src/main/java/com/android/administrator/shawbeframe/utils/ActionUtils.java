/*
 * Two static helpers. One opens the dialer with a number filled in. The other writes a bitmap as a
 * JPEG into a sampleapp folder on external storage and asks the media scanner to index it.
 */
package com.android.administrator.shawbeframe.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ActionUtils {

	public static void dialPhone(Context context, String number) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + number));
		// Starting only when some activity resolves the intent avoids ActivityNotFoundException on
		// a device with no dialer.
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			context.startActivity(intent);
		}
	}

	public static boolean saveBitmap(Context context, Bitmap bitmap) {

		File fileDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
				File.separator + "sampleapp");
		if (!fileDirectory.exists()) {
			// If the directory cannot be made, opening the stream throws an IOException and the
			// method returns false.
			fileDirectory.mkdir();
		}
		String fileName = System.currentTimeMillis() + ".jpg";
		File imgFile = new File(fileDirectory, fileName);
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(imgFile);
			boolean result;
			try {
				// Quality 60 on the 0 to 100 scale. This flag becomes the result, and the scan
				// broadcast below is sent either way.
				result = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
				fileOutputStream.flush();
			} finally {
				fileOutputStream.close();
			}
			// Let the media scanner pick up the new image
			Uri uri = Uri.fromFile(imgFile);
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			if (result) {
				return true;
			} else {
				return false;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
