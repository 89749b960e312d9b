/*
 * Tests the club champion screen, which GameApplyTest.tab(2) opens as a tab of the game section.
 * Its two embedded pages, GameChampion1Activity for past events and GameChampion2Activity for the
 * handicap ranking, are fetched from the host's mlam by their ID. Loading finishes off the main
 * thread, so each test waits on the page's public fields: adapter, list, page and mHandler. The
 * paging tests stop and restart the inherited server, and reseed it through more() so that a
 * second page exists.
 */
package com.ralmeria.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.ralmeria.AppTestBase;
import com.ralmeria.R;
import com.ralmeria.othercenter.OthercenterActivityNew;
import com.ralmeria.user.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class GameChampionTest extends AppTestBase {

	/** Waits (10 s at most) until the handler has that message queued, running nothing on the main looper. */
	static boolean queued(Handler h, int what) throws InterruptedException {
		// Polls up to 200 times at 50 ms, so about 10 s at most. It only sleeps and never idles
		// the main looper, so the message stays queued and the caller can check the state from
		// before it is handled.
		for (int i = 0; i < 200 && !h.hasMessages(what); i++) {
			Thread.sleep(50);
		}
		// Checked once more after the loop, so a message that arrived during the last sleep still
		// counts; false means the wait timed out.
		return h.hasMessages(what);
	}

	/** Ten more rows of that list (past events without logos, or ranked users), so a second page exists. */
	void more(String list) throws Exception {
		// Exactly ten rows are added, so together with the seeded rows the list goes past the ten
		// rows of page one and the footer has a page two to ask for.
		for (int n = 0; n < 10; n++) {
			// Any name other than "users" gets event rows; ids run from 100 upward.
			server.list(list).put(list.equals("users") ? new JSONObject().put("uid", 100 + n).put("realname", "球友" + n).put("chadian", 30 + n)
					: new JSONObject().put("field_event_id", 100 + n).put("field_event_name", "周赛" + n).put("field_event_logo", "")
							.put("field_event_time", "08:00").put("field_event_addtime", "2024-05-01").put("field_event_date", "2024-05-1" + n));
		}
	}

	/** Tab 冠军榜 lists the club's past events; a row opens that event's ranking, best score first. */
	@Test
	public void championRecordsOpenAnEventRanking() throws Exception {
		// tab(2) returns the champion host, whose local activity manager holds both pages.
		GameChampionActivity c = (GameChampionActivity) GameApplyTest.tab(2);
		GameChampion1Activity g = (GameChampion1Activity) c.mlam.getActivity(GameChampion1Activity.ID);
		// The wait covers row 1's field_event_logo as well as the adapter, so the list is filled
		// before row views are read.
		assertTrue(waitUntil(() -> g.adapter1 != null && g.list1.get(1).field_event_logo != null));
		// texts() joins every text of the row view, each followed by a newline: event name, date,
		// time.
		assertEquals("四月月例赛\n2024-04-14\n07:30\n", texts(g.adapter1.getView(1, null, g.lv)));
		// ListView position 1 opens a ranking whose title differs from adapter row 1's text, as
		// the next assertions show.
		g.lv.performItemClick(null, 1, 0);
		GameChampionEventsortActivity e = (GameChampionEventsortActivity) next();
		assertEquals("三月月例赛", ((android.widget.TextView) e.findViewById(R.id.title)).getText().toString());
		assertTrue(waitUntil(() -> e.adapter != null && e.list.get(1).touxiang != null && ((ImageView) e.findViewById(R.id.icon)).getDrawable() != null));
		// Rows are in ascending strokes, 70 before 75; each row gives rank, name, placing and
		// strokes.
		assertEquals("1\n王五\n冠军\n70杆\n", texts(e.adapter.getView(0, null, e.lv)));
		assertEquals("2\n李四\n亚军\n75杆\n", texts(e.adapter.getView(1, null, e.lv)));
	}

	/** Paging of the champion records: a load-more that fails (stand-in down) ends and asks the same page when tapped again; the page reaches the list on the UI thread. */
	@Test
	public void championRecordsLoadMoreAfterAFailure() throws Exception {
		// Seeded before the tab loads, so page one comes back full.
		more("field_events");
		GameChampionActivity c = (GameChampionActivity) GameApplyTest.tab(2);
		GameChampion1Activity g = (GameChampion1Activity) c.mlam.getActivity(GameChampion1Activity.ID);
		assertTrue(waitUntil(() -> g.adapter1 != null && g.list1.get(1).field_event_logo != null));
		server.stop();
		footer(g.lv).performClick();
		assertTrue(GameApplyTest.toast("无法连接服务器"));
		// After the failure page is still 1, so the next footer click asks for page two again
		// instead of skipping it.
		assertTrue(waitUntil(() -> g.page == 1));
		server = StubServer.start();
		// The restarted server gets the extra rows again.
		more("field_events");
		footer(g.lv).performClick();
		// Page two arrives as message 4 on mHandler. Seeing it queued while the count is still 10
		// shows the adapter only changes when the main looper handles that message.
		assertTrue(queued(g.mHandler, 4));
		assertEquals(10, g.adapter1.getCount());
		// 12 rows once the message is handled: the 10 of page one plus the 2 left over for page
		// two.
		assertTrue(waitUntil(() -> g.adapter1.getCount() == 12));
	}

	/** The same paging for the handicap ranking. */
	@Test
	public void handicapRankingLoadMoreAfterAFailure() throws Exception {
		more("users");
		GameChampionActivity c = (GameChampionActivity) GameApplyTest.tab(2);
		// radio1 switches the host to the handicap page.
		c.findViewById(R.id.radio1).performClick();
		GameChampion2Activity g = (GameChampion2Activity) c.mlam.getActivity(GameChampion2Activity.ID);
		assertTrue(waitUntil(() -> g.adapter2 != null));
		server.stop();
		footer(g.lv).performClick();
		assertTrue(GameApplyTest.toast("无法连接服务器"));
		assertTrue(waitUntil(() -> g.page == 1));
		server = StubServer.start();
		more("users");
		footer(g.lv).performClick();
		assertTrue(queued(g.mHandler, 4));
		assertEquals(10, g.adapter2.getCount());
		// 13 rows: ten on page one plus the three left for page two.
		assertTrue(waitUntil(() -> g.adapter2.getCount() == 13));
	}

	/** The handicap ranking, lowest first; my own row opens nothing, another's opens the profile after login. */
	@Test
	public void handicapRankingOpensAProfile() throws Exception {
		GameChampionActivity c = (GameChampionActivity) GameApplyTest.tab(2);
		c.findViewById(R.id.radio1).performClick();
		assertEquals(View.GONE, c.v1.getVisibility());
		assertEquals(View.VISIBLE, c.v2.getVisibility());
		GameChampion2Activity g = (GameChampion2Activity) c.mlam.getActivity(GameChampion2Activity.ID);
		assertTrue(waitUntil(() -> g.adapter2 != null));
		// Lowest handicap first (2, 18, 24); each row gives rank, name and value.
		assertEquals("1\n王五\n2\n2\n张三\n18\n3\n李四\n24\n",
				texts(g.adapter2.getView(0, null, g.lv)) + texts(g.adapter2.getView(1, null, g.lv)) + texts(g.adapter2.getView(2, null, g.lv)));
		// Position 3 is the row with uid 34. While logged out, the click starts LoginActivity and
		// carries the profile intent in "cls".
		g.lv.performItemClick(null, 3, 0);
		Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(34, ((Intent) login.getParcelableExtra("cls")).getIntExtra("uid", 0));
		login();
		// Once logged in, position 2 is the user's own row and starts nothing.
		g.lv.performItemClick(null, 2, 0);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The same row now opens the profile directly, with uid and name as extras.
		g.lv.performItemClick(null, 3, 0);
		Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(OthercenterActivityNew.class.getName(), it.getComponent().getClassName());
		assertEquals(34, it.getIntExtra("uid", 0));
		assertEquals("李四", it.getStringExtra("name"));
	}
}
