/*
 * Stand-in for the WeChat SDK (old com.tencent.mm.sdk package), which no registry serves.
 * Written from the app's calls only; it talks to no app.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the stand-in API. It records every request the app sends in {@link #sent} (oldest
 * first) and the last registered app id in {@link #registeredAppId}, so a test can read them.
 */
public class WXAPIFactory {
	/** Int extra of the intent given to handleIntent: the response's errCode. */
	public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

	public static final List<BaseReq> sent = new ArrayList<BaseReq>();
	public static String registeredAppId;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, true);
	}

	/**
	 * checkSignature is ignored, unlike the SDK.
	 */
	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				registeredAppId = id;
				return true;
			}

			// Only recorded; the SDK passes the request on to WeChat.
			public boolean sendReq(BaseReq req) {
				sent.add(req);
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				// Always answers through onResp; the SDK may call onReq instead.
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_OK);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
