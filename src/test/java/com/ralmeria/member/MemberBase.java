package com.ralmeria.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.ralmeria.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers for the member area's tests (issue 10). */
public abstract class MemberBase extends AppTestBase {

	/** Logs in, opens the member area's 更多 tab and presses the button with that label; returns the screen it opens. */
	protected static Activity fromMore(String label) throws Exception {
		login();
		HomeMemberActivity h = start(HomeMemberActivity.class);
		h.getTabHost().setCurrentTab(3);
		find(h.getCurrentActivity().getWindow().getDecorView(), label).performClick();
		return next();
	}


	/** The texts of the list's row at position p (headers counted), drawn afresh by its adapter. */
	protected static String row(AbsListView lv, int p) {
		return shown(lv.getAdapter().getView(p, null, lv));
	}

	/** The texts of all the list's rows, each drawn afresh. */
	protected static String rows(AbsListView lv) {
		String s = "";
		for (int p = 0; p < lv.getCount(); p++) {
			s += row(lv, p);
		}
		return s;
	}

	/** The texts of v's visible views, one per line. */
	protected static String shown(View v) {
		if (v.getVisibility() != View.VISIBLE || !(v instanceof ViewGroup)) {
			return v.getVisibility() == View.VISIBLE ? texts(v) : "";
		}
		String s = "";
		for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			s += shown(((ViewGroup) v).getChildAt(i));
		}
		return s;
	}


	/** Presses the latest alert dialog's positive button. */
	protected static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent the app asked to start last (not built). */
	protected static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
