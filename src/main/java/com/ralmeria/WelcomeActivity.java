/*
 * Startup screen that prepares shared state and shows a welcome ad image. onCreate stores the
 * screen size in user, copies localized strings into static fields of the JSON parser classes, may
 * offer a choice of server, registers the IWXAPI instance and calls PushInit.init, which onDestroy
 * undoes with PushInit.remove. The ad image URL is cached in preferences: the cached one is shown
 * at once, and adThread fetches the current ad, storing and showing its file only when it differs.
 * MHandler runs each step on the main thread, starting a downImg thread for a URL and setting the
 * downloaded bitmap as the back view's background.
 */
package com.ralmeria;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;

import com.lornenex.push.PushInit;
import com.ralmeria.AdView.AddView;
import com.ralmeria.NetWork.Method;
import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.NetWork.support.JsonGet;
import com.ralmeria.NetWork.support.JsonGetRegister1;
import com.ralmeria.NetWork.support.JsonGetRegister2;
import com.ralmeria.NetWork.support.JsonGetRegister4;
import com.ralmeria.NetWork.support.JsonGetScore_edit;
import com.ralmeria.home.MeiLanHuActivity;
import com.ralmeria.tool.ImageCache.ImageMemoryCache;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Ad;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class WelcomeActivity extends Activity {
	/**
	 * Preferences file name, plus the key under which write stores the last ad image URL.
	 */
	static final String dir = "welcome_dir";
	static final String url = "url_key";
	/**
	 * The cached ad URL is read in onCreate before adThread starts, so the thread can compare it
	 * with the fetched ad.
	 */
	String URL;
	Ad ad;
	private IWXAPI api;
	/**
	 * Runs once; a null ad posts message 1 (an error toast) and a NetWorkError posts message 2
	 * with its text.
	 */
	Thread adThread = new Thread() {
		@Override
		public void run() {
			try {
				ad = NetWorkGetter.ad_welcome();
				if (ad != null) {
					// Example: if the stored URL equals ad_file, ignoring case, nothing is sent
					// and the cached image already requested stays.
					if (tool.isStrEmpty(URL)
							|| !URL.equalsIgnoreCase(ad.ad_file)) {
						write(ad.ad_file);
						mHandler.sendMessage(mHandler.obtainMessage(0,
								ad.ad_file));
					}
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	};
	/**
	 * Created during construction on the main thread, so its messages are handled there; MHandler
	 * holds the activity only weakly.
	 */
	MHandler mHandler = new MHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		user.w = metric.widthPixels;
		user.h = metric.heightPixels;
		// Scales 265 px on a 480 px wide screen; multiplying first keeps precision, so a width of
		// 1080 gives 286200 / 480 = 596.
		user.picWidth = 265 * user.w / 480;

		// These strings are copied into the static fields on every creation of this activity.
		JsonGet.jsonget_general_notlink = getResources().getString(R.string.jsonget_general_notlink);
		JsonGet.jsonget_general_returnunusual = getResources().getString(
				R.string.jsonget_general_returnunusual);
		JsonGetRegister1.jsonget_general_notlink = getResources().getString(
				R.string.jsonget_general_notlink);
		JsonGetRegister1.jsongetregister1_today_sent = getResources().getString(
				R.string.jsongetregister1_today_sent);
		JsonGetRegister1.jsongetregister1_ci = getResources().getString(
				R.string.jsongetregister1_ci);
		JsonGetRegister1.jsongetregister1_nosurplus = getResources().getString(
				R.string.jsongetregister1_nosurplus);
		JsonGetRegister1.jsonget_general_returnunusual = getResources()
				.getString(R.string.jsonget_general_returnunusual);
		JsonGetRegister4.jsonget_general_notlink = getResources().getString(
				R.string.jsonget_general_notlink);
		JsonGetRegister4.jsongetregister4_registsuccess = getResources()
				.getString(R.string.jsongetregister4_registsuccess);
		JsonGetScore_edit.me = getResources().getString(
				R.string.v2simpleinput_me);
		JsonGetRegister2.jsonget_general_notlink = getResources().getString(
				R.string.jsonget_general_notlink);
		JsonGetRegister2.jsongetregister2_sendsuccess = getResources()
				.getString(R.string.jsongetregister2_sendsuccess);
		JsonGetRegister2.jsongetregister2_yanzhengsuccess = getResources()
				.getString(R.string.jsongetregister2_yanzhengsuccess);
		JsonGetRegister2.moreapplyvipactivity_apply_cannotnull = getResources()
				.getString(R.string.moreapplyvipactivity_apply_cannotnull);
		JsonGetRegister2.jsongetregister2_phoneerror = getResources()
				.getString(R.string.jsongetregister2_phoneerror);
		JsonGetRegister2.jsongetregister2_sendfaild = getResources().getString(
				R.string.jsongetregister2_sendfaild);
		JsonGetRegister2.jsongetregister2_alreadyregist = getResources()
				.getString(R.string.jsongetregister2_alreadyregist);
		JsonGetRegister2.jsongetregister2_yanzhengerror = getResources()
				.getString(R.string.jsongetregister2_yanzhengerror);
		JsonGetRegister2.jsongetregister2_unknow = getResources().getString(
				R.string.jsongetregister2_unknow);
		JsonGetRegister2.jsonget_general_returnunusual = getResources()
				.getString(R.string.jsonget_general_returnunusual);

		AddView.adding = true;
		// Lets the user choose between the test and the official server
		// when the base url is not the official one
		if (Method.BaseUrl.replace("http://www.golfapp.example", "").length() == Method.BaseUrl
				.length()) {
			// The dialog does not block: onCreate goes on, so the ad fetch below may start before
			// either button assigns Method.BaseUrl.
			new AlertDialog.Builder(this)
					.setTitle(getResources().getString(R.string.welcome_title))
					.setMessage(
							getResources()
									.getString(R.string.welcome_content))
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton(
							getResources()
									.getString(R.string.welcome_test_btn),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Method.BaseUrl = "http://a.golfapp.example";
								}
							})
					.setNegativeButton(
							getResources().getString(
									R.string.welcome_official_btn),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Method.BaseUrl = "http://www.golfapp.example";
								}
							}).create().show();
		}

		// A cached URL is posted at once, so the last ad shows before the network fetch, or
		// without it.
		URL = read();
		if (tool.isStrEmpty(URL) == Boolean.FALSE) {
			mHandler.sendMessage(mHandler.obtainMessage(0, URL));
		}
		// Without a connection, only the cached image is shown.
		if (NetCheckReceiver.isConn(WelcomeActivity.this)) {
			adThread.start();
		}
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
		// Clears the notification with id 1; push notifications use their message_id as their id.
		mNotificationManager.cancel(1);
		// Sets PushInit.opened so that tapped push notifications open detail screens directly
		// while this activity lives.
		PushInit.init(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears opened, so later taps go through WelcomeActivity again.
		PushInit.remove(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume replaces the shared cache in tool.memoryCache with a new one.
		tool.memoryCache = new ImageMemoryCache(getApplicationContext());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// hasInit limits this to the first pause in the process; Calendar.MONTH is zero-based,
		// hence the +1 in the file name.
		if (!mDebugTool.hasInit) {
			mDebugTool.hasInit = true;
			if (mDebugTool.debug) {
				Calendar c = Calendar.getInstance();
				mDebugTool.filenName = tool.getSDPath() + "/lornenex/"
						+ c.get(Calendar.YEAR) + "_"
						+ (c.get(Calendar.MONTH) + 1) + "_"
						+ c.get(Calendar.DAY_OF_MONTH) + ".txt";
				mDebugTool
						.write("\n\n\n\n" + MeiLanHuActivity.class.toString(),
								"start at " + c.get(Calendar.HOUR_OF_DAY) + ":"
										+ c.get(Calendar.MINUTE) + ":"
										+ c.get(Calendar.SECOND));
			}
		}
	}

	/**
	 * Takes a View so it can be wired up as a click handler; it opens MeiLanHuActivity.
	 */
	public void go(View v) {
		startActivity(new Intent(WelcomeActivity.this, MeiLanHuActivity.class));
	}

	/**
	 * Returns "" when nothing has been stored.
	 */
	public String read() {
		SharedPreferences sp = getSharedPreferences(dir, MODE_PRIVATE);
		return sp.getString(url, "");
	}

	/**
	 * commit writes synchronously; it is called from adThread, off the main thread.
	 */
	public void write(String URL) {
		SharedPreferences info = getSharedPreferences(dir, MODE_PRIVATE);
		SharedPreferences.Editor edit = info.edit();
		edit.putString(url, URL);
		edit.commit();
	}

	static class MHandler extends Handler {
		WeakReference<WelcomeActivity> mActivity;

		MHandler(WelcomeActivity activity) {
			mActivity = new WeakReference<WelcomeActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			WelcomeActivity activity = mActivity.get();
			// If the activity has been collected, the message is dropped.
			if (activity == null) return;
			// Every message first dismisses any mDialog shown for this activity.
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				// obj is a URL string; the download runs on a new thread, which answers with
				// message 3.
				new downImg(msg.obj.toString(), activity.mHandler).start();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				mToast.show(activity, msg.obj.toString());
				break;
			case 3:
				// obj is the downloaded Bitmap, wrapped to become the background of the back view.
				activity.findViewById(R.id.back).setBackgroundDrawable(
						new BitmapDrawable((Bitmap) msg.obj));
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Static, so it holds no implicit reference to the activity; it reaches the UI only through
	 * the handler.
	 */
	public static class downImg extends Thread {
		String URL;
		MHandler h;

		public downImg(String URL, MHandler h) {
			this.URL = URL;
			this.h = h;
		}

		@Override
		public void run() {
			Bitmap bitmap = tool.getBitmap(URL);
			// A null bitmap posts nothing, leaving the background unchanged.
			if (bitmap != null) {
				h.sendMessage(h.obtainMessage(3, tool.getBitmap(URL)));
			}
		}
	}
}
