/*
 * Reads the device's line number and device ID through TelephonyManager, fetching the service from
 * the given Activity on every call.
 */
package com.ralmeria.tool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.telephony.TelephonyManager;

public class phoneTool {
	/**
	 * 获取本机电话号码，取不到时返回空字符串
	 */
	@SuppressLint("MissingPermission")
	public static String getLocalNumber(Activity activity) {
		TelephonyManager tManager = (TelephonyManager) activity
				.getSystemService(android.content.Context.TELEPHONY_SERVICE);
		// A null line number is turned into an empty string below, so this method never returns
		// null, while getIMEI passes the raw value through unchanged.
		String number = tManager.getLine1Number();
		if (number == null) {
			number = "";
		}
		return number;
	}

	/**
	 * 返回本机的imei号码
	 */
	@SuppressLint("MissingPermission")
	public static String getIMEI(Activity activity) {
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(android.content.Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
}
