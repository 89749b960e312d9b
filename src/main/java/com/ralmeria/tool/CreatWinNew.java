/*
 * Shows the same floating 60 by 60 window as CreatWin, but keeps only the view between calls and
 * looks up the WindowManager each time. The view is inflated on first use and reused afterwards,
 * because removeView keeps the reference.
 */
package com.ralmeria.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ralmeria.R;

public class CreatWinNew {

	
	View myFV = null;

	public void createView(Context context) {
		
		// Because the same view is reused, createView must not run twice without a removeView in
		// between, or addView throws for an already attached view. That exception reaches the
		// caller here.
		if(myFV == null){
			myFV = LayoutInflater.from(context).inflate(R.layout.pd, null);
		}
		
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
		
		// 获取屏幕尺寸
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		wmParams.gravity = Gravity.TOP | Gravity.LEFT;
		SharedPreferences sp = context.getSharedPreferences("position", Context.MODE_PRIVATE);
		wmParams.x = (int) sp.getFloat("positionX", screenWidth / 2);
		wmParams.y = (int) sp.getFloat("positionY", screenHeight / 2);
		wmParams.width = 60;
		wmParams.height = 60;
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		
		wm.addView(myFV, wmParams);
		
		Log.i("cw","addView");
	}
	
	public void removeView(Context context) {
		try{
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			// Exceptions, such as removing a view that was never added, are ignored.
			wm.removeView(myFV);
			Log.i("cw","removeView");
		}catch (Exception e) {
			
		}
	}

	
}
