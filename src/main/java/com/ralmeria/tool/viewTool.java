/*
 * Starts an activity inside a LocalActivityManager, keyed by the intent's action, and returns that
 * window's decor view so it can be embedded elsewhere; it returns null when no window comes back.
 */
package com.ralmeria.tool;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class viewTool {
	/**
	 * 把界面转成view
	 */
	public static View activity2view(LocalActivityManager mLocalActivityManager,
			Intent intent) {
		Window w = mLocalActivityManager.startActivity(intent.getAction(),
				intent);
		View view = w != null ? w.getDecorView() : null;
		if (view != null) {
			view.setVisibility(View.VISIBLE);
			// The view is made focusable, and the FOCUS_AFTER_DESCENDANTS setting on the cast
			// ViewGroup lets its children take focus before the view itself.
			view.setFocusable(true);
			((ViewGroup) view)
					.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}
		return view;
	}
}
