/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package), which no registry serves.
 * Written from the app's calls only; it talks to no app.
 */
package com.tencent.mm.sdk.openapi;

/** A shared item: title, thumbnail bytes and the media object. */
public class WXMediaMessage {
	public interface IMediaObject {
	}

	/**
	 * The SDK class also has description and setThumbImage.
	 */
	public String title;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public WXMediaMessage() {
	}

	public WXMediaMessage(IMediaObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
