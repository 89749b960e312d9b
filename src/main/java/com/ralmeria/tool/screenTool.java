/*
 * Covers two separate steps: one switches the system brightness mode to manual, and the other sets
 * the brightness of the current window only, without changing the system setting.
 */
package com.ralmeria.tool;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Screen brightness for the ticket QR screen.
 */
public class screenTool {
	/**
	 * 关闭自动亮度. Without the WRITE_SETTINGS grant the system setting stays as it is; the window
	 * brightness set by setBrightness still applies.
	 */
	public static void stopAutoBrightness(Activity activity) {
		try {
			Settings.System.putInt(activity.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置当前窗口亮度, brightness 0..255.
	 */
	public static void setBrightness(Activity activity, int brightness) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// The window takes a fraction from 0 to 1, so 255 gives 1.0 and 128 gives about 0.5.
		lp.screenBrightness = brightness / 255f;
		activity.getWindow().setAttributes(lp);
	}
}
