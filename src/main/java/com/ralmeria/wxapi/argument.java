/*
 * Small helpers for building WeChat share requests: a thumbnail encoder that delegates to the SDK,
 * and a transaction tag.
 */
package com.ralmeria.wxapi;

import android.graphics.Bitmap;

import com.tencent.mm.sdk.platformtools.Util;

/**
 * WeChat share helpers.
 */
public class argument {
	/**
	 * Thumbnail bytes for WXMediaMessage.thumbData (the SDK's Util does the work).
	 */
	public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
		return Util.bmpToByteArray(bmp, needRecycle);
	}

	/**
	 * 唯一的请求标识：type 加当前时间
	 */
	public static String buildTransaction(String type) {
		// For example, type "img" at time 1000 gives "img1000".
		return type + System.currentTimeMillis();
	}
}
