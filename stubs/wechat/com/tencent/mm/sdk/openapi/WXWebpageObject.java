/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package), which no registry serves.
 * Written from the app's calls only; it talks to no app.
 */
package com.tencent.mm.sdk.openapi;

/** A web page link to share. */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	/**
	 * No URL constructor here, unlike the SDK.
	 */
	public String webpageUrl;
}
