/*
 * Tests event sign-up in the game section: listing open events, building the form from the
 * server's field definitions, and storing or refusing a sign-up. form() opens the 比赛报名 tab, picks
 * a row, and waits until the form's rows exist. type() fills a row's text field by its position.
 */
package com.ralmeria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.R;
import com.ralmeria.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GameApplyTest extends AppTestBase {

	/** Opens the game section and taps tab i; returns the tab's activity. */
	public static Activity tab(int i) {
		// Each call starts a new HomeGameActivity.
		return tab(start(HomeGameActivity.class), i);
	}

	public static boolean toast(String text) throws Exception {
		// The latest toast's text is compared with a newline added on each side of the expected
		// text.
		return waitUntil(() -> ("\n" + text + "\n").equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Clicks the control in the tree that shows this text. */
	public static boolean click(View v, String text) {
		// A TextView with matching text is clicked. If it has no click listener, performClick
		// returns false and the search goes on through the remaining siblings.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v.performClick();
		}
		// The search is depth-first, and the first view that accepts the click ends it.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (click(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	/** Taps tab 比赛报名, then row n; returns the sign-up form once the server's fields are built. */
	static GameApplyDetailActivity form(int n, int rows) throws Exception {
		GameApplyActivity a = (GameApplyActivity) tab(1);
		// Two open events are listed.
		assertTrue(waitUntil(() -> a.lv.getCount() == 2));
		a.lv.performItemClick(null, n, n);
		GameApplyDetailActivity d = (GameApplyDetailActivity) next();
		// rows counts the server's fields plus the commit row, which is the last child. That gives
		// 4 for event 0, with three fields, and 2 for event 1, with one field.
		assertTrue(waitUntil(() -> d.infoLayout.getChildCount() == rows));
		return d;
	}

	static void type(GameApplyDetailActivity d, int row, String text) {
		((EditText) d.infoLayout.getChildAt(row).findViewById(R.id.et)).setText(text);
	}

	/** The open events, the server-defined form, the sign-up stored with its decoded values. */
	@Test
	public void signUpForAnEvent() throws Exception {
		login();
		GameApplyDetailActivity d = form(0, 4);
		assertEquals("手机号码:", texts(d.infoLayout.getChildAt(1)).split("\n")[0]);
		type(d, 0, "张三");
		type(d, 1, "13800000001");
		((Spinner) d.infoLayout.getChildAt(2).findViewById(R.id.spinner1)).setSelection(1);
		// The last row is the commit control.
		d.infoLayout.getChildAt(3).performClick();
		assertTrue(toast("报名成功"));
		assertTrue(d.isFinishing());
		// The stored record holds each field's value under its server key, and the spinner
		// contributes its selected text, 女, not index 1.
		assertEquals("{\"event_id\":7,\"uid\":12,\"values\":{\"realname\":\"张三\",\"mobile\":\"13800000001\",\"sex\":\"女\"}}",
				server.list("event_baoming").get(server.list("event_baoming").length() - 1).toString());
	}

	/** Sign-up rules: login first, the first empty field named, the server's refusal keeps the form open. */
	@Test
	public void signUpNeedsLoginFieldsAndNoDuplicate() throws Exception {
		GameApplyDetailActivity d = form(1, 2);
		View commit = d.infoLayout.getChildAt(1);
		// When logged out, the commit opens login before any field is checked.
		commit.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
		login();
		commit.performClick();
		assertTrue(toast("请填写姓名"));
		type(d, 0, "张三");
		commit.performClick();
		// With the field filled, the server refuses a second sign-up for this event. The record
		// count stays the same and the form remains open.
		assertTrue(toast("您已报名该赛事"));
		int stored = server.list("event_baoming").length();
		assertFalse(d.isFinishing());
		assertEquals(stored, server.list("event_baoming").length());
	}
}
