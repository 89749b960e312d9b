/*
 * Keeps bitmaps on external storage, one file per URL: url2filepath turns a URL into a path under
 * tool.getSDPath(), and get, put and remove all go through it, so the same URL always maps to the
 * same file. tool.getBitmap reads here after the memory cache misses and writes here after a
 * download.
 */
package com.ralmeria.tool.ImageCache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralmeria.tool.tool;

import java.io.File;
import java.io.FileOutputStream;

/**
 * On-disk bitmap cache under the SD path's /lornenex/cache/, one file per URL named by the URL's
 * hash.
 */
public class ImageFileCache {
	private static final String dir = "/lornenex/cache/";

	/**
	 * The cache file for this URL (it may not exist yet).
	 */
	public String url2filepath(String url) {
		// The file name is the hex form of String.hashCode with no extension; for example, a hash
		// code of 255 gives the name "ff".
		return tool.getSDPath() + dir + Integer.toHexString(url.hashCode());
	}

	/**
	 * The cached bitmap, or null when there is none.
	 */
	public Bitmap get(String url) {
		File file = new File(url2filepath(url));
		if (!file.exists()) {
			return null;
		}
		return BitmapFactory.decodeFile(file.getPath());
	}

	/**
	 * Writes the bitmap (PNG when it has alpha, else JPEG); a failed write only leaves it uncached.
	 */
	public void put(String url, Bitmap bitmap) {
		try {
			File file = new File(url2filepath(url));
			// mkdirs creates the cache folder on the first write, because FileOutputStream cannot
			// create missing parent folders.
			file.getParentFile().mkdirs();
			FileOutputStream fos = new FileOutputStream(file);
			bitmap.compress(bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void remove(String url) {
		new File(url2filepath(url)).delete();
	}
}
