package com.ralmeria.user;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.WelcomeActivity;
import com.ralmeria.member.HomeMemberActivity;

import org.robolectric.shadows.ShadowToast;

/** Helpers for the account and member-area tests: press a clickable control by its label, type, read toasts, pick a tab. */
public abstract class AccountTestBase extends AppTestBase {

	protected static void click(Activity a, String label) {
		View v = find(a.getWindow().getDecorView(), label);
		assertNotNull(label, v);
		v.performClick();
	}

	static View find(View v, String label) {
		if (v instanceof TextView && v.isClickable() && label.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), label);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The latest toast's text (the app pads it with newlines). */
	protected static String toast() {
		String t = ShadowToast.getTextOfLatestToast();
		return t == null ? "" : t.trim();
	}

	/** Starts as the phone does (the welcome screen sets the parsers' messages), logs in as 张三, opens the member area. */
	protected static HomeMemberActivity memberArea() throws Exception {
		start(WelcomeActivity.class);
		login();
		return start(HomeMemberActivity.class);
	}

	/** Chooses tab i of the member area through its indicator; returns that tab's activity. */
	protected static Activity tab(HomeMemberActivity h, int i) {
		h.getTabHost().getTabWidget().getChildTabViewAt(i).performClick();
		return h.getCurrentActivity();
	}
}
