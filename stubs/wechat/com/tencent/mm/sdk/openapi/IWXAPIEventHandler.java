/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package), which no registry serves.
 * Written from the app's calls only; it talks to no app.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
