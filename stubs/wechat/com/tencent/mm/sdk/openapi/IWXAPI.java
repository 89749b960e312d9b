/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package), which no registry serves.
 * Written from the app's calls only; it talks to no app.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * The SDK interface also has isWXAppInstalled and more.
 */
public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);

	/**
	 * Reads a response from an intent that carries the int extra WXAPIFactory.EXTRA_ERR_CODE and
	 * passes it to handler.onResp; false when the intent carries none.
	 */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
