/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package), which no registry serves.
 * Written from the app's calls only; it talks to no app.
 */
package com.tencent.mm.sdk.openapi;

public class SendMessageToWX {
	/** Share request: the message and the scene (the app sends 1, the timeline). */
	public static class Req extends BaseReq {
		public WXMediaMessage message;
		/**
		 * Unlike the SDK, there is no WXSceneTimeline constant here.
		 */
		public int scene;
	}
}
