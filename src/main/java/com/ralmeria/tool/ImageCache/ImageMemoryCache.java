/*
 * Holds decoded bitmaps in RAM with least-recently-used eviction; get, put and remove go straight
 * to one LruCache that counts its size in bytes, and tool.getBitmap checks it first.
 */
package com.ralmeria.tool.ImageCache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory bitmap cache keyed by URL, an LRU using a quarter of the app's memory class.
 */
public class ImageMemoryCache {
	private LruCache<String, Bitmap> cache;

	public ImageMemoryCache(Context context) {
		int memClass = ((ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
		// The limit is in bytes: a memory class of 64 MB gives 1024*1024*64/4 = 16,777,216. sizeOf
		// reports each bitmap's byte count so that both sides use the same unit.
		cache = new LruCache<String, Bitmap>(1024 * 1024 * memClass / 4) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getByteCount();
			}
		};
	}

	public Bitmap get(String url) {
		return cache.get(url);
	}

	public void put(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}

	public void remove(String url) {
		cache.remove(url);
	}
}
