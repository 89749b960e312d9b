/*
 * Starts activities, with or without a request for a result, and shows a toast instead of crashing
 * when no installed app can handle the intent.
 */
package com.ralmeria.tool;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.ralmeria.R;

public class activityTool {
	/**
	 * 启动系统activity for result
	 */
	public static void startSysActivityForResult(Activity context, Intent it,int result)
	{
		try{
			// result is the request code that comes back to the caller's onActivityResult.
			context.startActivityForResult(it, result);
		}catch (ActivityNotFoundException e) {
			mToast.show(context, context.getResources().getString(R.string.activitytool_toast));
		}
	}
	
	/**
	 * 启动系统activity
	 */
	public static void startSysActivity(Activity context,Intent it)
	{
		try{
			context.startActivity(it);
		}catch (ActivityNotFoundException e) {
			mToast.show(context, context.getResources().getString(R.string.activitytool_toast));
		}
	}
}
