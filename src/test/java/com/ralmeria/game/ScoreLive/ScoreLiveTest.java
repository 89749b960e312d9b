/*
 * Tests ScoreLiveDetailActivity, an event scoreboard whose eight pages are added to frame together
 * once the rank fetch answers; the radio group rg switches between them. open() starts a board by
 * sid and waits for those pages, and page() selects one and returns it. Robolectric qualifiers run
 * the same board in a tall portrait and in a landscape layout. The tests also cover rows opening
 * profiles, the intro page's join button and QR dialog, restarting on resume, error toasts, and
 * TopicList fed with the rank answer from NetWorkGetter.rank.
 */
package com.ralmeria.game.ScoreLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.AdView.AddView;
import com.ralmeria.AppTestBase;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.game.EventRoomActivity;
import com.ralmeria.game.GameApplyDetailActivity;
import com.ralmeria.game.HomeGameActivity;
import com.ralmeria.othercenter.OthercenterActivityNew;
import com.ralmeria.photoBig.DragImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScoreLiveTest extends AppTestBase {

	/** The scoreboard of event sid, once its eight pages are in. */
	static ScoreLiveDetailActivity open(int sid) throws Exception {
		// The board needs only the sid extra.
		ScoreLiveDetailActivity a = start(ScoreLiveDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ScoreLiveDetailActivity.class).putExtra("sid", sid));
		// All eight pages arrive together, so a count of eight means the rank data is in.
		assertTrue(waitUntil(() -> a.frame.getChildCount() == 8));
		return a;
	}

	/**
	 * Clicks radio button i, then idles the main looper so the switch takes effect before page i
	 * is checked as visible and returned.
	 */
	static View page(ScoreLiveDetailActivity a, int i) {
		a.rg.getChildAt(i).performClick();
		shadowOf(a.getMainLooper()).idle();
		assertEquals(View.VISIBLE, a.frame.getChildAt(i).getVisibility());
		return a.frame.getChildAt(i);
	}

	/** The scoreboard opened from the live scores: leaderboard, intro, schedule, the logo on the intro tab and the ad banner; a row opens the player. */
	@Test
	@Config(qualifiers = "h2000dp")
	public void scoreboardFromLiveScores() throws Exception {
		HomeGameActivity home = start(HomeGameActivity.class);
		ListView events = home.getCurrentActivity().findViewById(R.id.listView);
		assertTrue(waitUntil(() -> events.getChildCount() == 2));
		// Row 0 opens the scoreboard of that event.
		events.performItemClick(events.getChildAt(0), 0, 0);
		ScoreLiveDetailActivity a = (ScoreLiveDetailActivity) next();
		// The ad banner is added with the pages, once the rank fetch is in.
		assertTrue(waitUntil(() -> a.frame.getChildCount() == 8 && ((AddView) a.bottom.getChildAt(0)).getDrawable() != null
				&& ((RadioButtonCenter) a.rg.getChildAt(1)).buttonDrawable instanceof BitmapDrawable
				&& ((ImageView) a.frame.getChildAt(7).findViewById(R.id.icon)).getDrawable() != null));
		// On this portrait board radio button 2 is hidden.
		assertEquals(View.GONE, a.rg.getChildAt(2).getVisibility());
		ListView lv = a.frame.getChildAt(0).findViewById(R.id.listView1);
		assertEquals(View.VISIBLE, a.frame.getChildAt(0).getVisibility());
		// Four rows of five fields each, in rank order.
		assertEquals("1\n王五\n12\n-6\n113\n2\n赵六\nF\nE\n72\n3\n张三\n9\n+2\n110\n4\n李四\nF\n+6\n78\n", texts(lv));
		// Row 1 has nothing to open, so only a toast appears.
		lv.performItemClick(lv.getChildAt(1), 1, 0);
		assertEquals("暂无详细信息", toast());
		lv.performItemClick(lv.getChildAt(0), 0, 0);
		// Row 0 goes through login, carrying the profile intent for uid 56 in "cls".
		Intent profile = started().getParcelableExtra("cls");
		assertEquals(OthercenterActivityNew.class.getName(), profile.getComponent().getClassName());
		assertEquals(56, profile.getIntExtra("uid", 0));

		View intro = page(a, 1);
		assertEquals(View.GONE, a.frame.getChildAt(0).getVisibility());
		// The intro is loaded into the WebView as data and contains the event description.
		assertTrue(shadowOf((WebView) intro.findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data.contains("两轮比杆赛"));
		// The join button opens the sign-up screen for event 5.
		intro.findViewById(R.id.join).performClick();
		Intent i = started();
		assertEquals(GameApplyDetailActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(5, i.getIntExtra("event_id", 0));
		page(a, 7);

		AddView ad = (AddView) a.bottom.getChildAt(0);
		// A down event at x equal to the width plus 100 still makes the banner open its page.
		ad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, ad.getWidth() + 100, 100, 0));
		assertEquals("http://www.golfapp.example/page/sponsor.html", started().getStringExtra("url"));
	}

	/** The scoreboard in landscape: the played rounds hole by hole with their colours, and the totals, shown first. */
	@Test
	@Config(qualifiers = "land")
	public void landscapeShowsRoundsAndTotals() throws Exception {
		ScoreLiveDetailActivity a = open(5);
		// In landscape, the totals page 6 is the one checked first.
		assertTrue(((android.widget.RadioButton) a.rg.getChildAt(6)).isChecked());
		// The leader's row gives per-round scores 67 and 46, dashes for unplayed rounds, and the
		// 113 total.
		assertTrue(texts(a.frame.getChildAt(6)).contains("1\n王五\n12\n-6\n67\n46\n-\n-\n113\n"));
		assertEquals(View.VISIBLE, a.rg.getChildAt(3).getVisibility());
		// Round button 3 is shown while button 4 is hidden.
		assertEquals(View.GONE, a.rg.getChildAt(4).getVisibility());
		View round = page(a, 3);
		assertEquals("R2", ((TextView) round.findViewById(R.id.t21)).getText().toString());
		View first = ((ListView) round.findViewById(R.id.listView1)).getChildAt(0);
		TextView hole3 = first.findViewById(R.id.t5);
		assertEquals("2", hole3.getText().toString());
		// The hole's score is drawn on a colour background taken from R.color.d2.
		assertEquals(a.getResources().getColor(R.color.d2), ((ColorDrawable) hole3.getBackground()).getColor());
		assertEquals("-", ((TextView) first.findViewById(R.id.t20)).getText().toString());
	}

	/** Returning to the scoreboard restarts it, and the old one's embedded pages are destroyed with it. */
	@Test
	public void restartDestroysEmbeddedPages() throws Exception {
		ActivityController<ScoreLiveDetailActivity> c = Robolectric.buildActivity(ScoreLiveDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ScoreLiveDetailActivity.class).putExtra("sid", 5)).setup();
		// Waiting for the pages ensures the leaderboard page exists before it is fetched.
		assertTrue(waitUntil(() -> c.get().frame.getChildCount() == 8));
		Activity board = c.get().mlam.getActivity(ScoreliveLeaderboardActivity.id);
		// Resuming after a pause starts a new scoreboard and finishes this one.
		c.pause().resume();
		assertEquals(ScoreLiveDetailActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(c.get().isFinishing());
		// Destroying the old board also destroys its embedded leaderboard page.
		c.pause().stop().destroy();
		assertTrue(board.isDestroyed());
	}

	/** A registered member's join button shows the sign-up QR in a dialog that its close icon dismisses. */
	@Test
	public void registeredMemberSeesSignUpQr() throws Exception {
		// Logged in, the member is registered for event 5, so the join button reads as signed up.
		login();
		ScoreLiveDetailActivity a = open(5);
		TextView join = page(a, 1).findViewById(R.id.join);
		assertEquals("报名成功", join.getText().toString());
		join.performClick();
		assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null));
		Dialog d = ShadowDialog.getLatestDialog();
		// The dialog shows the downloaded QR as a bitmap.
		assertTrue(((DragImageView) d.findViewById(R.id.dragImageView1)).getDrawable() instanceof BitmapDrawable);
		d.findViewById(R.id.imageView1).performClick();
		assertFalse(d.isShowing());
	}

	/** Errors: an unknown event shows the server's message; a sign-up QR that can't be fetched shows the link error. */
	@Test
	public void unknownEventAndMissingQrShowErrors() throws Exception {
		start(ScoreLiveDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScoreLiveDetailActivity.class).putExtra("sid", 99));
		assertTrue(waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals("赛事不存在", toast());
		login();
		// Points the QR at an image the server cannot serve, so the download fails and its error
		// is toasted.
		server.list("events").getJSONObject(0).put("event_baoming_pic", "http://img.golfapp.example/game/game_none.png");
		page(open(5), 1).findViewById(R.id.join).performClick();
		assertTrue(waitUntil(() -> "连接服务器失败".equals(toast())));
	}

	/** TopicList started with an event's scoreboard shows its posts and opens its chat room; no room, a toast. */
	@Test
	public void topicListShowsPostsAndOpensRoom() throws Exception {
		TopicList t = start(TopicList.class, new Intent(RuntimeEnvironment.getApplication(), TopicList.class)
				.putExtra("sr", NetWorkGetter.rank(5)));
		assertEquals(2, t.gallery.getCount());
		assertTrue(waitUntil(() -> t.sr.topic_list.get(1).touxiang != null));
		assertTrue(texts(t.gallery).contains("王五\n#春季赛# 第二轮继续加油\n"));
		t.findViewById(R.id.button1).performClick();
		Intent i = started();
		assertEquals(EventRoomActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(5, i.getIntExtra("event_id", 0));
		// With event_id 0 the room button only toasts.
		t.sr.event_id = 0;
		t.findViewById(R.id.button1).performClick();
		assertEquals("该赛事没有聊天室", toast());
		t.finish();
	}
}
