/*
 * Builds a geo: view intent and hands it to activityTool.startSysActivity to launch.
 */
package com.ralmeria.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ralmeria.R;

/**
 * Opens a map app (Baidu Maps or any geo: handler) at the club.
 */
public class mapTool {
	/**
	 * The code keeps no club coordinates, so the map searches for the club by the app's name.
	 */
	public static void baidu(Activity activity) {
		// The query is the app_name string, URL-encoded so that spaces and non-ASCII characters
		// survive in the URI; the 0,0 position leaves the place to the search.
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q="
				+ Uri.encode(activity.getResources().getString(R.string.app_name))));
		activityTool.startSysActivity(activity, it);
	}
}
