/*
 * Covers the live-scores side of the game section: the events list and its featured gallery, the
 * score-reporting tab, and the per-event chat room EventRoomActivity with posting and paging. It
 * also checks the event-detail JSON parser. Tests drive HomeGameActivity or start the room
 * directly. They then check the intents started, the server's "events" and "topics" lists, and
 * public fields of the activities, waiting where loading finishes off the main thread. live() is
 * the shared entry point and returns the live tab once its rows and pictures are in.
 */
package com.ralmeria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.AppTestBase;
import com.ralmeria.NetWork.Method;
import com.ralmeria.NetWork.support.JsonGetEvent_detail;
import com.ralmeria.R;
import com.ralmeria.game.ScoreLive.ScoreLiveDetailActivity;
import com.ralmeria.member.weibo.ReleaseActivity;
import com.ralmeria.user.LoginActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class GameLiveTest extends AppTestBase {

	/** The game section opened on its live-scores tab, once the events are shown. */
	static GameScoreLiveActivity live() throws Exception {
		// HomeGameActivity is a tab host whose current tab on start is the live-scores one.
		HomeGameActivity home = start(HomeGameActivity.class);
		GameScoreLiveActivity a = (GameScoreLiveActivity) home.getCurrentActivity();
		// The wait covers row 1's event_pic as well as adapter2, so rows are fully filled before
		// they are read.
		assertTrue(waitUntil(() -> a.adapter2 != null && a.list.get(1).event_pic != null));
		return a;
	}

	/** Featured gallery with its dots and the events in progress; a row, a featured item and a row's room icon open their screens. */
	@Test
	public void liveScoresListEventsAndOpenThem() throws Exception {
		GameScoreLiveActivity a = live();
		assertEquals("成绩直播", ((TextView) a.getParent().findViewById(R.id.title)).getText().toString());
		assertEquals(2, a.gallery.getCount());
		// One radio dot per gallery item: 2 items, 2 dots.
		assertEquals(2, a.rg.getChildCount());
		ListView lv = a.findViewById(R.id.listView);
		// Each row contributes its event name and its description.
		assertEquals("春季赛\n春季赛，两轮比杆赛\n会员杯\n会员杯\n", texts(lv));
		assertTrue(((ImageView) lv.getChildAt(0).findViewById(R.id.math_icon)).getDrawable() != null);
		// List position 1 opens the scoreboard of event sid 7, and gallery item 0 below opens sid
		// 5.
		lv.performItemClick(null, 1, 0);
		Intent i = started();
		assertEquals(ScoreLiveDetailActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(7, i.getIntExtra("sid", 0));
		a.gallery.performItemClick(null, 0, 0);
		assertEquals(5, started().getIntExtra("sid", 0));
		// The second featured item opens AddActivity with a page url rather than a scoreboard.
		a.gallery.performItemClick(null, 1, 1);
		i = started();
		assertEquals(AddActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("http://www.golfapp.example/page/summer.html", i.getStringExtra("url"));
		// The first row's room icon opens the chat room of event 5, the same event as that row.
		lv.getChildAt(0).findViewById(R.id.ImageView1).performClick();
		i = started();
		assertEquals(EventRoomActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(5, i.getIntExtra("event_id", 0));
	}

	/** The score-reporting tab loads the reporting page. */
	@Test
	public void baofenTabLoadsReportingPage() throws Exception {
		HomeGameActivity home = start(HomeGameActivity.class);
		// Tab index 4 is the reporting tab.
		home.getTabHost().getTabWidget().getChildTabViewAt(4).performClick();
		GameBaofenActivity a = (GameBaofenActivity) home.getCurrentActivity();
		assertEquals("报分操作", ((TextView) home.findViewById(R.id.title)).getText().toString());
		// The WebView's url is BaseUrl plus a fixed query carrying fenzhan_id 2 and lun 1.
		assertEquals(Method.BaseUrl + "/default.php?g=wap&m=baofen&a=login&fenzhan_id=2&lun=1",
				shadowOf((WebView) a.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	/** A row's room icon opens the event's posts; posting needs a login, then the post is stored and listed. */
	@Test
	public void chatRoomShowsPostsAndPublishes() throws Exception {
		((ListView) live().findViewById(R.id.listView)).getChildAt(0).findViewById(R.id.ImageView1).performClick();
		// Built through a controller so the test can pause and resume the room later.
		ActivityController<EventRoomActivity> c = Robolectric.buildActivity(EventRoomActivity.class, started()).setup();
		EventRoomActivity room = c.get();
		assertTrue(waitUntil(() -> room.adapter != null && ((ImageView) room.findViewById(R.id.event_pic)).getDrawable() != null));
		assertEquals("春季赛", ((TextView) room.findViewById(R.id.event_name1)).getText().toString());
		assertEquals("春季赛，两轮比杆赛", ((TextView) room.findViewById(R.id.event_content)).getText().toString());
		String t = texts(room.lv);
		// The later post is listed above the earlier one.
		assertTrue(t, t.indexOf("#春季赛# 第二轮继续加油") < t.indexOf("#春季赛# 第一洞就抓了小鸟"));
		// A topic that does not belong to this event is not listed.
		assertFalse(t.contains("周末约球"));
		// While logged out, send leads to login rather than to the release screen.
		room.findViewById(R.id.send).performClick();
		assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

		login();
		room.findViewById(R.id.send).performClick();
		Intent i = started();
		assertEquals("发表评论", i.getStringExtra("title"));
		// The release screen is started with the intent that the room produced.
		ReleaseActivity r = (ReleaseActivity) start(ReleaseActivity.class, i);
		EditText et = r.findViewById(R.id.release_edit);
		// The edit box starts with the event name as a hashtag, followed by a space.
		assertEquals("#春季赛# ", et.getText().toString());
		et.append("老鹰球！");
		r.findViewById(R.id.send).performClick();
		// If the wait times out, the message shows the latest toast, which tells why the post
		// failed.
		assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), waitUntil(r::isFinishing));
		assertEquals("发布成功", toast());
		JSONArray topics = server.list("topics");
		JSONObject p = topics.getJSONObject(topics.length() - 1);
		assertEquals("#春季赛# 老鹰球！", p.getString("content"));
		// uid 12 is the user that login() signs in.
		assertEquals(12, p.getInt("uid"));
		// Pausing and resuming makes the room reload, so the new post appears under the poster's
		// name.
		c.pause().resume();
		assertTrue(waitUntil(() -> texts(room.lv).matches("(?s).*张三\n[^\n]*\n#春季赛# 老鹰球！\n.*")));
	}

	/** Chat room paging: ten posts a page, load-more appends the next (asked again after a failure, added on the UI thread) and stops at an empty page until a refresh; an unknown event shows the server's message. */
	@Test
	public void chatRoomPagesAndReportsUnknownEvent() throws Exception {
		// Eleven posts tagged for event 7 make a page of ten and a second page of one.
		for (int n = 0; n < 11; n++) {
			server.list("topics").put(new JSONObject().put("tid", 200 + n).put("uid", 34).put("content", "#会员杯# " + n));
		}
		EventRoomActivity room = start(EventRoomActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), EventRoomActivity.class).putExtra("event_id", 7));
		assertTrue(waitUntil(() -> room.adapter != null && room.adapter.getCount() == 10));
		JSONObject e = StubServer.find(server.list("events"), "event_id", 7);
		// With the event removed, the page-two request gets the server's error; page stays at 1
		// and the message is toasted.
		StubServer.remove(server.list("events"), List.of(e));
		footer(room.findViewById(R.id.mathcenter_4_1_list)).performClick();
		assertTrue(waitUntil(() -> room.page == 1));
		assertEquals("赛事不存在", toast());
		// Once the event is put back, the same page two is requested again.
		server.list("events").put(e);
		footer(room.findViewById(R.id.mathcenter_4_1_list)).performClick();
		// The room's page result is message 5 on mHandler; the count stays 10 until the looper
		// handles it.
		assertTrue(GameChampionTest.queued(room.mHandler, 5));
		assertEquals(10, room.adapter.getCount());
		assertTrue(waitUntil(() -> room.adapter.getCount() == 11));
		// The next request returns an empty page; page stays at 2 and the count at 11.
		footer(room.findViewById(R.id.mathcenter_4_1_list)).performClick();
		assertTrue(waitUntil(() -> room.page == 2));
		// Index 10 holds the first post added, so pages run newest first.
		assertEquals("#会员杯# 0", room.detail.topic_list.get(10).content);
		// A refresh starts over at page one with ten rows, and the footer can load page two again.
		room.onRefresh();
		assertTrue(waitUntil(() -> room.adapter.getCount() == 10));
		footer(room.findViewById(R.id.mathcenter_4_1_list)).performClick();
		assertTrue(waitUntil(() -> room.adapter.getCount() == 11));

		ShadowToast.reset();
		// Event 99 does not exist on the server.
		start(EventRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), EventRoomActivity.class).putExtra("event_id", 99));
		assertTrue(waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals("赛事不存在", toast());
	}

	/** An event answer without a topic_list key reads as no topics. */
	@Test
	public void eventDetailWithoutTopicsReadsNone() throws Exception {
		// A detail_info without topic_list yields an empty list rather than null.
		assertEquals(0, JsonGetEvent_detail.getData("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"detail_info\":{\"event_id\":5}}}")
				.topic_list.size());
	}
}
