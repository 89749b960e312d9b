/*
 * Checks for an active, connected network on behalf of an activity. When there is none, it shows a
 * dialog whose positive button opens the system wireless settings, and reports false.
 */
package com.ralmeria.NetWork;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.ralmeria.R;
import com.ralmeria.tool.activityTool;

/**
 * Network check. Callers only use isConn: when there is no connection it tells the user itself
 * (a dialog offering the network settings) and returns false.
 */
public class NetCheckReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

	public static boolean isConn(final Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service and a missing active network are treated alike, as
		// offline.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return true;
		}
		// The dialog is not waited for, so the false result reaches the caller before the user
		// answers; the cancel button only closes the dialog.
		new AlertDialog.Builder(activity)
				.setTitle(R.string.netcheck_prompt)
				.setMessage(R.string.netcheck_netunusedwhetherset)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setPositiveButton(R.string.netcheck_set, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						// 打开系统网络设置
						activityTool.startSysActivity(activity, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}
				}).setNegativeButton(R.string.cancle, null).show();
		return false;
	}
}
