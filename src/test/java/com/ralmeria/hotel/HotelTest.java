/*
 * Drives the hotel home screen through Robolectric against the data in the base class's server
 * field. One test moves to tab 5 and checks its text, its dial intent and its comment count. The
 * other removes every hotel_intro entry before the screen starts, so the screen's first request
 * gets no page and shows the server's message as a toast. Each test starts HomeHotelActivity
 * itself, so any change to server.data must come before start.
 */
package com.ralmeria.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.R;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class HotelTest extends AppTestBase {

	/**
	 * Reads a view's text as a String; it throws ClassCastException if the id is not a TextView
	 * and NullPointerException if the activity has no view with that id.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The SPA tab shows its page and dials its phone; with no comments the count opens nothing. */
	@Test
	@Config(qualifiers = "zh-rCN")
	public void spaTabShowsInfo() throws Exception {
		HomeHotelActivity h = start(HomeHotelActivity.class);
		// The default title must appear first, which confirms the screen has loaded before tab 5
		// is chosen.
		assertTrue(waitUntil(() -> "酒店介绍".equals(text(h, R.id.title))));
		Activity a = tab(h, 5);
		assertTrue(waitUntil(() -> "SPA水疗".equals(text(h, R.id.title))));
		assertEquals("温泉水疗,预约时间十点至二十二点。", text(a, R.id.club_info));
		assertEquals("电话：0755-88881006", text(a, R.id.button1));
		// The dialed number drops the dashes shown on the button, so 0755-88881006 becomes
		// tel:075588881006.
		assertEquals("android.intent.action.VIEW tel:075588881006", dialed(a.findViewById(R.id.button1)));
		assertEquals("0", text(a, R.id.club_comment_num));
		a.findViewById(R.id.club_comment_num).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	/** A page the stand-in lacks shows the server's message. */
	@Test
	public void missingPageShowsServerMessage() throws Exception {
		JSONArray as = server.data.getJSONArray("field_intros");
		// Walking backwards keeps the indexes of entries not yet visited valid while entries are
		// removed; a forward loop would skip the entry that follows each removal.
		for (int i = as.length() - 1; i >= 0; i--) {
			if (as.getJSONObject(i).getString("type").equals("hotel_intro")) {
				as.remove(i);
			}
		}
		start(HomeHotelActivity.class);
		// The toast must match exactly, including the newline before and after the text.
		assertTrue(waitUntil(() -> "\n暂无介绍\n".equals(ShadowToast.getTextOfLatestToast())));
	}
}
