/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package), which no registry serves.
 * Written from the app's calls only; it talks to no app.
 */
package com.tencent.mm.sdk.openapi;

/** A request sent through IWXAPI.sendReq. */
public abstract class BaseReq {
	/**
	 * The SDK's BaseReq also declares an abstract getType.
	 */
	public String transaction;
}
