/*
 * Keeps a polling thread alive for the stored user id. The uid and the highest message id seen so
 * far (_new) persist in the push_dir preferences, so a restarted service resumes from them, and
 * onStart may replace the uid from its intent. Each round, the thread hands uid and _new to
 * Push_Network.chech_push and saves the value it returns. After onDestroy, running ends the loop.
 */
package com.lornenex.push;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

public class PushService extends Service {
	private final String TAG = "PushService1186";

	private static final String dir = "push_dir";

	public static final String uid_key = "uid";
	private int uid = -1;
	public static final String new_key = "new";
	private int _new = 0;

	boolean running = false;
	push_thread pushThread = null;

	@Override
	public void onCreate() {
		Log.i(TAG, "onCreate");
		super.onCreate();
		SharedPreferences sp = getSharedPreferences(dir, MODE_PRIVATE);
		// Without a saved uid no thread starts here; a later onStart with a real uid starts it.
		uid = sp.getInt(uid_key, -1);
		_new = sp.getInt(new_key, 0);
		running = true;
		if (uid != -1) {
			pushThread = new push_thread();
			pushThread.start();
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.i(TAG, "onStart");
		super.onStart(intent, startId);
		if (intent != null) {
			int temp_uid = intent.getIntExtra(uid_key, -1);
			// -1, as sent by BootBroadcastReceiver, means keep the current uid; only a different
			// real uid is saved.
			if (temp_uid != -1 && temp_uid != uid) {
				uid = temp_uid;
				SharedPreferences sp = getSharedPreferences(dir, MODE_PRIVATE);
				SharedPreferences.Editor edit = sp.edit();
				edit.putInt(uid_key, uid).commit();
			}
			if (uid != -1 && pushThread == null) {
				pushThread = new push_thread();
				pushThread.start();
			}
			running = true;
		}
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "onDestroy");
		// The thread sees running as false only after its current hourly sleep ends, and then
		// leaves the loop.
		running = false;
		pushThread = null;
		super.onDestroy();
	}

	// Polls the server for new push messages once an hour while the service runs
	class push_thread extends Thread {
		@Override
		public void run() {
			super.run();

			while (running) {
				if (uid != -1) {
					Log.e(TAG, "check1186," + uid);
					int temp_new = Push_Network.chech_push(PushService.this,
							uid, _new);
					if (temp_new != _new) {
						_new = temp_new;
						SharedPreferences sp = getSharedPreferences(dir, MODE_PRIVATE);
						SharedPreferences.Editor edit = sp.edit();
						edit.putInt(new_key, _new).commit();
					}
				} else {
					Log.e(TAG, "pass1186");
				}
				try {
					sleep(60 * 60 * 1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
