/*
 * Adds a small floating system window, inflated from R.layout.pd, above other apps, and removes it
 * again. Its position is read from the "position" preferences and defaults to the screen centre.
 * Its size is fixed at 60 by 60 pixels. createView must run before removeView, since removeView
 * uses the WindowManager that createView stores.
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

public class CreatWin {

	// 创建浮动窗口设置布局参数的对象
	private WindowManager wm = null;
	private WindowManager.LayoutParams wmParams = null;

	// 屏幕宽度
	int screenWidth;
	// 屏幕高度
	int screenHeight;
	View myFV = null;

	public void createView(Context context) {
		
		myFV = LayoutInflater.from(context).inflate(R.layout.pd, null);
		
		wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		wmParams = new WindowManager.LayoutParams();
		
		// 获取屏幕尺寸
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		
		wmParams.format = PixelFormat.RGBA_8888;
		// Not touch-modal lets touches outside the window reach what lies behind it, and not
		// focusable keeps key input away from it.
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

		wmParams.gravity = Gravity.TOP | Gravity.LEFT;
		SharedPreferences sp = context.getSharedPreferences("position", Context.MODE_PRIVATE);
		// Stored coordinates are floats cast to int. On a 1080 by 1920 screen with nothing stored,
		// the window's top-left corner sits at 540, 960.
		wmParams.x = (int) sp.getFloat("positionX", screenWidth / 2);
		wmParams.y = (int) sp.getFloat("positionY", screenHeight / 2);

		wmParams.width = 60;

		wmParams.height = 60;
		
		// A TYPE_PHONE window can be refused, for example without the overlay permission; the
		// catch below only logs that.
		wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
		
		try{
			wm.addView(myFV, wmParams);
		}catch (Exception e) {
			
			Log.e("CreatWin","创建窗口失败");
			e.printStackTrace();
			
		}
		

		Log.i("cw","addView");
	}

	public void removeView(Context context) {
		// Any exception, such as one from calling this before createView, is swallowed. Clearing
		// myFV drops the reference to the removed view.
		try{
			wm.removeView(myFV);
			myFV = null;
			Log.i("cw","removeView");
		}catch (Exception e) {
			
		}
	}

	
}
