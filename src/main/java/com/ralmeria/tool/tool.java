/*
 * Static helpers shared across the app. The image path keeps two caches in static fields:
 * memoryCache is set elsewhere and stays null until then, and fileCache is built when the class
 * loads. getBitmap reads memory, then disk, then the network, and deleTouxiangCache clears entries
 * from both caches. getSDPath is the base for the file cache, for creatRootFile and for the update
 * download.
 */
package com.ralmeria.tool;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.ralmeria.tool.ImageCache.ImageFileCache;
import com.ralmeria.tool.ImageCache.ImageMemoryCache;
import com.ralmeria.user.user;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shared helpers: string checks, URL encoding, storage paths and the cached image loader.
 */
public class tool {
	/** 内存图片缓存，WelcomeActivity.onResume 之前为 null */
	public static ImageMemoryCache memoryCache;
	/** 文件图片缓存 */
	public static ImageFileCache fileCache = new ImageFileCache();

	/**
	 * True for null, "" and the literal "null".
	 */
	public static boolean isStrEmpty(String str) {
		// equalsIgnoreCase makes "NULL" and "Null" count as empty too, while a string of spaces
		// does not.
		return str == null || str.length() == 0 || str.equalsIgnoreCase("null");
	}

	/**
	 * Memory cache, then file cache, then the network; a downloaded bitmap is stored in both.
	 * Returns null on any failure and never throws.
	 */
	public static Bitmap getBitmap(String url) {
		try {
			// A null memoryCache skips the memory step, so loading still works before the cache is
			// set, just without RAM caching.
			Bitmap bitmap = memoryCache == null ? null : memoryCache.get(url);
			if (bitmap != null) {
				return bitmap;
			}
			bitmap = fileCache.get(url);
			if (bitmap == null) {
				// When the download returns null, the method stops without touching either cache,
				// so the next call tries the network again.
				bitmap = CallBackWeather.getHttpBitmap(url);
				if (bitmap == null) {
					return null;
				}
				fileCache.put(url, bitmap);
			}
			// A bitmap read from disk is also put in memory, so the next call for that URL skips
			// decoding.
			if (memoryCache != null) {
				memoryCache.put(url, bitmap);
			}
			return bitmap;
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * URL-encodes as UTF-8; null gives "".
	 */
	public static String urlCode(String str) {
		if (str == null) {
			return "";
		}
		try {
			return URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}

	/**
	 * SD卡根目录，不带结尾的 "/"
	 */
	public static String getSDPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * 创建 SD卡/lornenex 目录
	 */
	public static void creatRootFile() {
		new File(getSDPath() + "/lornenex").mkdirs();
	}

	/**
	 * Saves the bitmap as JPEG to path, creating the parent folders.
	 */
	public static void saveFile(Bitmap bitmap, String path) throws IOException {
		File file = new File(path);
		// A path with no folder part has no parent, so there is nothing to create.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream fos = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
		} finally {
			// finally closes the stream even when compress or flush throws, and the IOException
			// still reaches the caller.
			fos.close();
		}
	}

	/**
	 * Drops the cached copies of the user's avatar (small, middle and big), so the new one is
	 * downloaded.
	 */
	public static void deleTouxiangCache() {
		if (user.my == null || isStrEmpty(user.my.touxiangUrl)) {
			return;
		}
		// Every pair of sizes is tried, so whichever size word the stored URL contains, all three
		// variants are removed. For example, a URL containing "middle" yields its small, middle
		// and big forms, and pairs whose from-word is not in the URL leave it unchanged.
		String[] size = { "small", "middle", "big" };
		for (String from : size) {
			for (String to : size) {
				String url = user.my.touxiangUrl.replace(from, to);
				if (memoryCache != null) {
					memoryCache.remove(url);
				}
				fileCache.remove(url);
			}
		}
	}

	public static int getVersionCode(Activity activity) {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static String getVersionName(Activity activity) {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 用系统播放器播放视频
	 */
	public static void playVideo(Activity activity, String url) {
		Intent it = new Intent(Intent.ACTION_VIEW);
		it.setDataAndType(Uri.parse(url), "video/*");
		activityTool.startSysActivity(activity, it);
	}
}
