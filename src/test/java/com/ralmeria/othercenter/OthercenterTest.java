/*
 * Robolectric tests of the member profile screen, run against the stub server's data. profile()
 * logs in, starts the screen with the uid, name and change extras, and waits for it to load.
 * row(), text() and swipe() then read rows and labels or flip the header pages. The tests click
 * through to the screens the profile opens and check the started intents, the toasts or what the
 * server stored. One test changes server data after the screen has loaded, so only the later
 * requests see the change.
 */
package com.ralmeria.othercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.R;
import com.ralmeria.XListView.XListView;
import com.ralmeria.card.HistoryActivity;
import com.ralmeria.member.more.MoreDirectMessageDetailActivity;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Tall screen, so the whole post list is laid out and row() can find rows far down it.
 */
@Config(qualifiers = "h2000dp")
public class OthercenterTest extends AppTestBase {

	/** Logs in and opens that member's profile as a member-list row does, its posts laid out. */
	public static OthercenterActivityNew profile(int uid, String name, boolean change) throws Exception {
		login();
		OthercenterActivityNew a = start(OthercenterActivityNew.class, new Intent(RuntimeEnvironment.getApplication(),
				OthercenterActivityNew.class).putExtra("uid", uid).putExtra("name", name).putExtra("change", change));
		// With change set, the screen opens on the results page, so only the adapter is waited
		// for; otherwise lv1 must also hold more than two children before the tests read posts
		// from it.
		assertTrue(waitUntil(() -> a.adapter1 != null && (change || a.lv1.getChildCount() > 2)));
		return a;
	}

	/** The row of that list that shows the text. */
	public static View row(ListView lv, String text) {
		try {
			// The wait's result is ignored: if the text never appears, the scan below fails with
			// the list's texts in its message. InterruptedException becomes an AssertionError
			// because row() declares no checked exception.
			waitUntil(() -> texts(lv).contains(text));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// Only laid-out children are scanned, so the row must be on screen; the first child whose
		// texts contain the text is returned.
		for (int i = 0; i < lv.getChildCount(); i++) {
			if (texts(lv.getChildAt(i)).contains(text)) {
				return lv.getChildAt(i);
			}
		}
		throw new AssertionError(text + " not in " + texts(lv));
	}

	/**
	 * Throws if no view has that id or the view found is not a TextView.
	 */
	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** A finger swiping dx pixels across the view. */
	static void swipe(View v, float dx) {
		// All three events share the down time t; with dx -300 the finger goes from x 400 to 250
		// to 100 at y 50, a leftward swipe.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 50, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400 + dx / 2, 50, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400 + dx, 50, 0));
	}

	/** Name, handicap, counts, followed state and the member's posts and forwards, newest first. */
	@Test
	public void profileShowsMemberAndPosts() throws Exception {
		OthercenterActivityNew a = profile(34, "李四", false);
		assertEquals("李四", text(a.getWindow().getDecorView(), R.id.event_blog_subject));
		assertEquals("差点：24", text(a.getWindow().getDecorView(), R.id.communitycenter_othercenter_chadian));
		assertEquals("TA的动态：4", text(a.getWindow().getDecorView(), R.id.personcenter_list_line_comment));
		assertEquals("粉丝：1", text(a.view1, R.id.communitycenter_message_line_del));
		assertEquals("TA关注的球友：1", text(a.view1, R.id.menu2));
		View follow = a.findViewById(R.id.topic_voice_play);
		assertEquals("已关注", ((TextView) follow).getText().toString());
		assertFalse(follow.isClickable());
		// The list's text holds the rows in order, so each indexOf pair below checks two
		// neighbouring posts, and together the pairs fix the newest-first order; the whole text is
		// the failure message.
		String posts = texts(a.lv1);
		assertTrue(posts, posts.indexOf("恭喜！") < posts.indexOf("春季赛夺冠，感谢大家"));
		assertTrue(posts, posts.indexOf("春季赛夺冠") < posts.indexOf("说说今天的第九洞"));
		assertTrue(posts, posts.indexOf("第九洞") < posts.indexOf("今天打了78杆，果岭很快"));
		assertTrue(posts, posts.indexOf("果岭很快") < posts.indexOf("#春季赛# 第一洞就抓了小鸟"));
		assertEquals(View.GONE, row(a.lv1, "第九洞").findViewById(R.id.x).getVisibility());
		// This member gets only the first header page, while the star below can be swiped to a
		// third.
		assertEquals(1, a.flipper.getChildCount());
		// The avatar is polled rather than asserted at once, because the wait in profile() does
		// not cover it.
		assertTrue(waitUntil(() -> a.memberDetail.info.touxiang != null));
	}

	/** O1 for a star member: swiping shows his match results, then his introduction. */
	@Test
	public void starProfileSwipesToResultsAndIntro() throws Exception {
		OthercenterActivityNew a = profile(56, "王五", false);
		View touch = a.findViewById(R.id.communitycenter_othercenter_touch);
		// Each -300 swipe moves the flipper on one page: results at 1, introduction at 2.
		swipe(touch, -300);
		assertEquals(1, a.flipper.getDisplayedChild());
		ListView results = a.view2.findViewById(R.id.communitycenter_othercenter_2_list);
		assertTrue(texts(row(results, "春季赛")).contains("王五\n时间：\n2024-03-03"));
		swipe(touch, -300);
		assertEquals(2, a.flipper.getDisplayedChild());
		assertEquals("职业球员，多次赛事冠军", text(a.view3, R.id.event_blog_subject));
	}

	/** Following the member changes the button and stores the follow. */
	@Test
	public void followMember() throws Exception {
		OthercenterActivityNew a = profile(56, "王五", false);
		TextView follow = a.findViewById(R.id.topic_voice_play);
		assertEquals("关注", follow.getText().toString());
		follow.performClick();
		// The follow request is answered asynchronously, so the label change is waited for; after
		// it the button no longer takes clicks.
		assertTrue(waitUntil(() -> "已关注".equals(follow.getText().toString())));
		assertFalse(follow.isClickable());
		assertEquals("\n关注成功\n", ShadowToast.getTextOfLatestToast());
		JSONArray f = server.data.getJSONArray("follows");
		// The new follow is the last entry in the server's follows, from uid 12, the user that
		// profile() logs in, to member 56.
		assertEquals("{\"uid\":12,\"buddyid\":56}", f.getJSONObject(f.length() - 1).toString());
	}

	/** The fans label opens the member's fans (and following) list. */
	@Test
	public void fansOpenMembersLists() throws Exception {
		OthercenterActivityNew a = profile(34, "李四", false);
		a.view1.findViewById(R.id.communitycenter_message_line_del).performClick();
		// next() yields the fans screen that the click started; its list is the second child of
		// R.id.frame.
		ViewGroup q = (ViewGroup) next().getWindow().getDecorView();
		assertEquals("李四的粉丝", text(q, R.id.textView1));
		XListView fans = find(((ViewGroup) q.findViewById(R.id.frame)).getChildAt(1), XListView.class, null);
		assertTrue(waitUntil(() -> texts(fans).contains("张三")));
	}

	/** 私信 opens the message screen addressed to the member. */
	@Test
	public void messageMember() throws Exception {
		OthercenterActivityNew a = profile(34, "李四", false);
		find(a.getWindow().getDecorView(), TextView.class, "私信").performClick();
		// getNextStartedActivity only returns the recorded intent, so its target and extras are
		// checked without the message screen running.
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(MoreDirectMessageDetailActivity.class.getName(), it.getComponent().getClassName());
		assertEquals(34, it.getIntExtra("send_to_uid", 0));
		assertEquals("李四", it.getStringExtra("title"));
	}

	/** 成绩卡 opens the member's score-card history. */
	@Test
	public void memberScoreCards() throws Exception {
		OthercenterActivityNew a = profile(34, "李四", false);
		find(a.getWindow().getDecorView(), TextView.class, "成绩卡").performClick();
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(HistoryActivity.class.getName(), it.getComponent().getClassName());
		assertEquals(34, it.getIntExtra("uid", 0));
		assertEquals("成绩卡", it.getStringExtra("title"));
	}

	/** A star opened on his results (as the leaderboard does); a result opens its score page. */
	@Test
	public void matchResultOpensScorePage() throws Exception {
		OthercenterActivityNew a = profile(56, "王五", true);
		// With change true, the star's results page, index 1, is showing from the start.
		assertEquals(1, a.flipper.getDisplayedChild());
		row(a.view2.findViewById(R.id.communitycenter_othercenter_2_list), "秋季邀请赛").performClick();
		WebView wv = ((OthercenterMathresultActivity) next()).wv;
		// The score page URL carries the result's ndid and ends in a width parameter whose value
		// is not checked.
		assertTrue(shadowOf(wv).getLastLoadedUrl().startsWith("http://www.golfscore.example/nd/score.php?ndid=288&width="));
	}

	/** 动态 shows the member's activity stream. */
	@Test
	public void dynamicShowsMembersPosts() throws Exception {
		OthercenterActivityNew a = profile(34, "李四", false);
		a.findViewById(R.id.personcenter_list_line_comment).performClick();
		OthercenterDynamicActivity d = (OthercenterDynamicActivity) next();
		ListView lv = d.findViewById(R.id.communitycenter_othercenter_dynamic_list);
		// Four rows, matching the 动态 count of 4 on the profile.
		assertTrue(waitUntil(() -> lv.getChildCount() == 4));
		assertTrue(texts(row(lv, "恭喜！")).contains("春季赛夺冠，感谢大家"));
		row(lv, "说说今天的第九洞");
	}

	/** A load-more that fails (the member gone meanwhile) says why, stops loading and keeps the page. */
	@Test
	public void failedLoadMoreStopsLoading() throws Exception {
		OthercenterActivityNew a = profile(34, "李四", false);
		// Removing member 34 from the server's users after the page has loaded makes the next page
		// request fail.
		StubServer.remove(server.list("users"), Arrays.asList(server.user(34)));
		View more = footer(a.lv1);
		more.performClick();
		// The footer's progress bar hidden again means loading has stopped.
		assertTrue(waitUntil(() -> more.findViewById(R.id.xlistview_footer_progressbar).getVisibility() == View.GONE));
		assertEquals("\n用户不存在\n", ShadowToast.getTextOfLatestToast());
		// page is still 1: the failed request did not advance the page count.
		assertEquals(1, a.page);
	}
}
