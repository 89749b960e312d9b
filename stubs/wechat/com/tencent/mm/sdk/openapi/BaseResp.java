/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package), which no registry serves.
 * Written from the app's calls only; it talks to no app.
 */
package com.tencent.mm.sdk.openapi;

/** WeChat's answer to a request, handed to IWXAPIEventHandler.onResp. */
public class BaseResp {
	public static final int ERR_OK = 0;
	public static final int ERR_USER_CANCEL = -2;
	public static final int ERR_AUTH_DENIED = -4;

	/**
	 * The SDK's response also carries errStr and transaction.
	 */
	public int errCode;
}
