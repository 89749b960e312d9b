/*
 * Writes bitmaps to one fixed folder and reads them back from it, so a name saved by saveBmpToSd
 * can be read by GetBitmap using the same name.
 */
package com.ralmeria.photoBig;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures kept under the fixed folder /sdcard/lornenex/, the path the callers check.
 */
public class BitmapUtil {
	public static final String DIR = "/sdcard/lornenex/";

	/**
	 * Saves as DIR+fileName, name kept as given. A ".png" name is written as PNG, any other as
	 * JPEG at the given quality.
	 */
	public static void saveBmpToSd(Bitmap bm, String fileName, int quality) {
		if (bm == null) {
			return;
		}
		// Creates DIR and any missing parents before the file is opened.
		new File(DIR).mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(DIR + fileName);
			bm.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG
					: Bitmap.CompressFormat.JPEG, quality, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static boolean Exist(String absolutePath) {
		return new File(absolutePath).exists();
	}

	/**
	 * Reads DIR+fileName, scaled to n percent (100 keeps the size); null when it cannot be read.
	 */
	public static Bitmap GetBitmap(String fileName, int n) {
		Bitmap bm = BitmapFactory.decodeFile(DIR + fileName);
		if (bm != null && n != 100) {
			// Example: 300x200 at n = 50 gives 150x100. Math.max keeps each side at least 1, so n
			// = 0 gives 1x1.
			bm = Bitmap.createScaledBitmap(bm, Math.max(1, bm.getWidth() * n / 100),
					Math.max(1, bm.getHeight() * n / 100), true);
		}
		return bm;
	}
}
