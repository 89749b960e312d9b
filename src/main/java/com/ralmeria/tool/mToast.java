/*
 * Shows centred toasts for a given message, a generic server error, or an unfinished-loading
 * notice, each padded with a blank line above and below. All three pass 5000 as the duration
 * argument to makeText.
 */
package com.ralmeria.tool;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.ralmeria.R;

public class mToast {
	final static int time=5000;
	public static void show(Context context,String message)
	{
		Toast t=Toast.makeText(context, "\n"+message+"\n", time);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
	}
	public static void error(Context context)
	{
		Toast t=Toast.makeText(context, "\n"+context.getResources().getString(R.string.linkserver_error)+"\n", time);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
	}
	public static void loading(Context context)
	{
		Toast t=Toast.makeText(context, "\n"+context.getResources().getString(R.string.mtoast_loadingunfinish)+"\n", time);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
	}
}
