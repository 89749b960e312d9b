/*
 * Launches the app's launcher activity the way a home screen would, lets it run for about three
 * seconds, and then prints a text view of the screen. The output gives the activity's class, its
 * visible view tree, any dialog that is showing, and the next activity it asked to start. print
 * walks the views depth-first and writes one line for each button, each non-empty text, and each
 * other view with an app id.
 */
package com.ralmeria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (not a test): runs the app under Robolectric, its host here, against the stand-in
 * backend. It launches the manifest's launcher activity as a phone would and prints what the screen
 * shows. Run with: mvn -q test -Dtest=Start
 */
public class Start extends AppTestBase {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		@SuppressWarnings("unchecked")
		Activity a = start((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
		// The condition turns true only once the deadline passes, so the wait always lasts about
		// three seconds. Loads that finish within that time show up in the print.
		long end = System.currentTimeMillis() + 3000;
		waitUntil(() -> System.currentTimeMillis() > end);
		System.out.println("== activity: " + a.getClass().getName());
		print(a.getWindow().getDecorView(), "  ");
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			System.out.println("== dialog:");
			print(d.getWindow().getDecorView(), "  ");
		}
		// peek leaves the intent queued, so it is reported here but not consumed.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		if (next != null) {
			System.out.println("== asked to start: " + next.getComponent().getClassName());
		}
	}

	static void print(View v, String indent) {
		// An invisible view hides its whole subtree, because the return comes before the children
		// are walked.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Button is tested first because it is also a TextView. Buttons print in brackets even
		// when their text is empty.
		if (v instanceof Button) {
			System.out.println(indent + "[" + ((Button) v).getText() + "]");
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println(indent + ((TextView) v).getText());
		} else if (v.getId() != View.NO_ID && v.getId() > 0x7f000000) {
			System.out.println(indent + "<" + v.getClass().getSimpleName() + " "
					+ v.getResources().getResourceEntryName(v.getId()) + ">");
		}
		if (v instanceof ViewGroup) {
			// Children keep the parent's indent, so the output is a flat list in tree order.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent);
			}
		}
	}
}
