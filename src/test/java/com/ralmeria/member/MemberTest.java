/*
 * Covers the member screens: the mailbox with the manager in MemberCeo, the fans and following
 * lists of MemberQiuyou in normal, logged-out and pick modes, and the own-post feed of
 * MemberHudong added as an extra tab. Two tests stop the server partway through and start a new
 * one with StubServer.start(). The new one is stored back in server, and then a refresh or
 * load-more is started by calling the handler directly. Rows are read only after the list reaches
 * its expected count, since every list loads asynchronously.
 */
package com.ralmeria.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.WelcomeActivity;
import com.ralmeria.member.weibo.ReleaseActivity;
import com.ralmeria.othercenter.OthercenterActivityNew;
import com.ralmeria.vo.Userinfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class MemberTest extends MemberBase {

	/** Tab 会员互动 shows the thread with the manager and his photo; an empty text is refused, a text is sent. */
	@Test
	public void managerMailboxShowsThreadAndSends() throws Exception {
		login();
		HomeMemberActivity h = start(HomeMemberActivity.class);
		MemberCeo c = (MemberCeo) h.getCurrentActivity();
		ListView lv = c.findViewById(R.id.xListView1);
		// Rows are read only after the list holds 4 rows and the image in icon has been set.
		assertTrue(waitUntil(() -> lv.getCount() == 4 && ((ImageView) c.findViewById(R.id.icon)).getDrawable() != null));
		assertEquals("会员互动", ((TextView) h.findViewById(R.id.title)).getText().toString());
		assertEquals(View.GONE, c.findViewById(R.id.directmessage_top).getVisibility());
		// A message that starts a new day has a date line; the next message on the same day shows
		// only its text and time.
		assertEquals("2024-03-01\n请问周末可以订场吗？\n09:00\n", row(lv, 1));
		assertEquals("可以，请提前一天预订。\n10:30\n", row(lv, 2));
		// Sending with an empty box is refused with a toast.
		find(c.getWindow().getDecorView(), "发送").performClick();
		assertEquals("必填项不能为空", toast());
		EditText info = c.info;
		info.setText("果岭什么时候打孔？");
		find(c.getWindow().getDecorView(), "发送").performClick();
		assertTrue(waitUntil(() -> toast().equals("发送成功")));
		// After a successful send the input box is cleared, and the last entry in messages holds
		// sender 12, recipient 1186 and the text.
		assertEquals("", info.getText().toString());
		JSONArray ms = server.data.getJSONArray("messages");
		JSONObject m = ms.getJSONObject(ms.length() - 1);
		assertEquals("12 1186 果岭什么时候打孔？", m.getInt("from") + " " + m.getInt("to") + " " + m.getString("message"));
	}

	/** When the first page could not be loaded, pulling down loads it. */
	@Test
	public void pullAfterFailedFirstPageLoadsIt() throws Exception {
		start(WelcomeActivity.class);
		login();
		// The server is stopped before the area starts, so MemberCeo's first load fails and shows
		// a toast.
		server.stop();
		HomeMemberActivity h = start(HomeMemberActivity.class);
		MemberCeo c = (MemberCeo) h.getCurrentActivity();
		assertTrue(waitUntil(() -> !toast().isEmpty()));
		// A new server is started and kept in server; onRefresh is called directly instead of
		// imitating a pull gesture.
		server = StubServer.start();
		c.onRefresh();
		ListView lv = c.findViewById(R.id.xListView1);
		assertTrue(waitUntil(() -> lv.getCount() == 4));
	}

	/** New fans lists my fans and, on 我关注的, whom I follow; a row opens that member's page. */
	@Test
	public void fansAndFollowingOpenProfiles() throws Exception {
		login();
		MemberQiuyou q = start(MemberQiuyou.class);
		// fensiView and guanzhuView each hold their own xListView1, so the id is looked up inside
		// each view and not in the activity.
		ListView fans = q.fensiView.findViewById(R.id.xListView1), follows = q.guanzhuView.findViewById(R.id.xListView1);
		assertTrue(waitUntil(() -> fans.getCount() == 4 && follows.getCount() == 3));
		assertEquals("李四\n", row(fans, 1));
		assertEquals("王五\n", row(fans, 2));
		// radio1 switches to the following list and hides the fans view.
		q.findViewById(R.id.radio1).performClick();
		assertEquals(View.GONE, q.fensiView.getVisibility());
		assertEquals("李四\n", row(follows, 1));
		// Position 1 is the first member after the header; the started intent carries that
		// member's uid 34 and name.
		follows.performItemClick(null, 1, 0);
		Intent it = started();
		assertEquals(OthercenterActivityNew.class.getName(), it.getComponent().getClassName());
		assertEquals(34, it.getIntExtra("uid", 0));
		assertEquals("李四", it.getStringExtra("name"));
	}

	/** M4 without a login: the fans of the member named by the uid extra are listed. */
	@Test
	public void fansOfAMemberWithoutLogin() throws Exception {
		// There is no login here, so the uid extra alone decides whose fans are listed.
		MemberQiuyou q = start(MemberQiuyou.class, new Intent(RuntimeEnvironment.getApplication(), MemberQiuyou.class).putExtra("uid", 12));
		ListView fans = q.fensiView.findViewById(R.id.xListView1);
		assertTrue(waitUntil(() -> fans.getCount() == 4));
		assertEquals("李四\n", row(fans, 1));
	}

	/** M4 pick mode (the post editor's @): a tapped fan goes back to the caller. */
	@Test
	public void pickModeReturnsTheUser() throws Exception {
		login();
		// kind fensi opens the fans list, and at true turns on pick mode: the info view is hidden
		// and a tap returns a Userinfo instead of opening a profile.
		Intent it = new Intent(RuntimeEnvironment.getApplication(), MemberQiuyou.class).putExtra("uid", 12).putExtra("kind", "fensi").putExtra("at", true);
		MemberQiuyou q = start(MemberQiuyou.class, it);
		ListView fans = q.fensiView.findViewById(R.id.xListView1);
		assertTrue(waitUntil(() -> fans.getCount() == 4));
		assertEquals(View.GONE, q.findViewById(R.id.info).getVisibility());
		fans.performItemClick(null, 2, 0);
		assertTrue(q.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(q).getResultCode());
		// Position 2 is the second fan, whose Userinfo comes back serialized under the user extra.
		assertEquals("王五", ((Userinfo) shadowOf(q).getResultIntent().getSerializableExtra("user")).username);
	}

	/** MemberHudong, started as a member tab, shows my own posts, newest first; its top bar's 发微博 opens the editor. */
	@Test
	public void ownFeedShowsMyPosts() throws Exception {
		login();
		HomeMemberActivity h = start(HomeMemberActivity.class);
		TabHost tabs = h.getTabHost();
		// MemberHudong is not one of the area's four tabs, so it is added as a fifth tab and
		// selected by index 4; the host's title then reads 会员中心.
		tabs.addTab(tabs.newTabSpec("互动").setIndicator("互动").setContent(new Intent(h, MemberHudong.class)));
		tabs.setCurrentTab(4);
		MemberHudong m = (MemberHudong) h.getCurrentActivity();
		ListView lv = m.findViewById(R.id.mListView1);
		assertTrue(waitUntil(() -> rows(lv).contains("张三\n2024-03-03 17:00\n今天打了78杆，新纪录！\n")));
		assertEquals("会员中心", ((TextView) h.findViewById(R.id.title)).getText().toString());
		find(h.findViewById(R.id.top), "发微博").performClick();
		Intent it = started();
		assertEquals(ReleaseActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("发微博", it.getStringExtra("title"));
	}

	/** When my feed's first page failed, pulling up for more reports the error and keeps the page. */
	@Test
	public void ownFeedLoadMoreAfterFailedFirstPage() throws Exception {
		login();
		HomeMemberActivity h = start(HomeMemberActivity.class);
		// The server is stopped after the host starts but before the tab is added, so the feed's
		// first request is the one that fails.
		server.stop();
		TabHost tabs = h.getTabHost();
		tabs.addTab(tabs.newTabSpec("互动").setIndicator("互动").setContent(new Intent(h, MemberHudong.class)));
		tabs.setCurrentTab(4);
		MemberHudong m = (MemberHudong) h.getCurrentActivity();
		assertTrue(waitUntil(() -> toast().equals("无法连接服务器")));
		server = StubServer.start();
		m.onLoadMore();
		// The load-more failure gives a different toast from the first load's, which tells the two
		// failures apart; page stays at 1.
		assertTrue(waitUntil(() -> m.page == 1 && toast().equals("连接服务器失败")));
	}
}
