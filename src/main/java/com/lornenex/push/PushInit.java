/*
 * Holds the opened flag that NotifReciver reads to decide whether a tap goes straight to a detail
 * screen. init sets the flag and registers a receiver for the "finish" action, which clears it
 * again; remove clears it on teardown. startPushService sends a uid to PushService, where -1
 * leaves the stored uid unchanged.
 */
package com.lornenex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class PushInit {
	public static boolean opened = false;

	public static void init(Context context) {
		opened = true;
		IntentFilter filter = new IntentFilter();
		filter.addAction("finish");
		context.registerReceiver(mFinishReceiver, filter);
	}

	private static BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("finish".equals(action)) {
				opened = false;
				context.unregisterReceiver(mFinishReceiver);
			}
		}
	};

	public static void remove(Context context) {
		opened = false;
		context.unregisterReceiver(mFinishReceiver);
	}

	public static void startPushService(final Context context, final int uid) {
		Intent intent = new Intent(context, PushService.class);
		intent.putExtra(PushService.uid_key, uid);
		context.startService(intent);
	}

}
