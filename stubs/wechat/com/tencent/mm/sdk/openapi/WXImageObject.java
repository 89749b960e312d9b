/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package), which no registry serves.
 * Written from the app's calls only; it talks to no app.
 */
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

/** An image to share, kept as the bitmap the app passed. */
public class WXImageObject implements WXMediaMessage.IMediaObject {
	public Bitmap bitmap;

	public WXImageObject(Bitmap bitmap) {
		// Kept as a bitmap; the SDK's constructor stores compressed imageData.
		this.bitmap = bitmap;
	}
}
