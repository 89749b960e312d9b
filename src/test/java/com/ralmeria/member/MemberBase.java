/*
 * Helpers shared by the member tests, built on AppTestBase. fromMore logs in and moves through the
 * tabs to a screen, row and rows render list rows through the adapter, and confirm answers the
 * latest dialog. Rows are rendered with a null convertView, so their texts come from the adapter's
 * current data and not from whatever views the list shows on screen.
 */
package com.ralmeria.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.AbsListView;

import com.ralmeria.AppTestBase;

import org.robolectric.shadows.ShadowAlertDialog;

/** Helpers for the member area's tests. */
public abstract class MemberBase extends AppTestBase {

	/** Logs in, opens the member area's 更多 tab and presses the button with that label; returns the screen it opens. */
	protected static Activity fromMore(String label) throws Exception {
		login();
		HomeMemberActivity h = start(HomeMemberActivity.class);
		// Index 3 is the 更多 tab, and its buttons are in the hosted activity's window, not the
		// host's.
		h.getTabHost().setCurrentTab(3);
		find(h.getCurrentActivity().getWindow().getDecorView(), label).performClick();
		return next();
	}


	/** The texts of the list's row at position p (headers counted), drawn afresh by its adapter. */
	protected static String row(AbsListView lv, int p) {
		// Header views count as positions, so in a list with a header row the data starts at
		// position 1, which is what the tests reading row 1 rely on.
		return texts(lv.getAdapter().getView(p, null, lv));
	}

	/** The texts of all the list's rows, each drawn afresh. */
	protected static String rows(AbsListView lv) {
		String s = "";
		// Rows are joined with nothing between them beyond each row's own newlines; an empty list
		// gives an empty string.
		for (int p = 0; p < lv.getCount(); p++) {
			s += row(lv, p);
		}
		return s;
	}

	/** Presses the latest alert dialog's positive button. */
	protected static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work the click posted before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

}
