/*
 * WeChat hands its share result to this activity, and the SDK's handleIntent routes a request to
 * onReq and a response to onResp. The sharing screen sets the static it and cls before sharing.
 * onResp reads them once to reopen that screen with the same extras, then clears them so a later
 * callback does not return there again.
 */
package com.ralmeria.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralmeria.R;
import com.ralmeria.tool.mToast;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat's callback. Toasts the share result, then goes back to the sharing screen (cls with the
 * extras of it) when one was set, clearing both once used, and finishes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	/** 分享页的 intent 和类，由分享页在分享前设置 */
	public static Intent it;
	public static Class<?> cls;

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// handleIntent returns false when the intent is not one the SDK understands, and in that
		// case the activity closes at once.
		if (!api.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest callback when WeChat reuses this
		// instance.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * Requests coming from WeChat are not handled; the activity just closes.
	 */
	public void onReq(BaseReq req) {
		finish();
	}

	public void onResp(BaseResp resp) {
		int result;
		switch (resp.errCode) {
		case BaseResp.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
		mToast.show(this, getResources().getString(result));
		if (cls != null) {
			Intent back = new Intent(this, cls);
			// putExtras copies every key of the saved intent into back; without this the screen
			// would open with no arguments.
			if (it != null && it.getExtras() != null) {
				back.putExtras(it.getExtras());
			}
			startActivity(back);
			cls = null;
			it = null;
		}
		finish();
	}
}
