/*
 * Tests the message centre and the screens it opens: the unread badges and links in
 * MessageActivity, the comment and mention lists, answering and deleting replies to club comments,
 * and the push history. The list helper checks the header title first, then waits for jianghu_list
 * to fill; an n below 0 accepts any count once an adapter is set. Tests that add server data do so
 * before starting the screen that reads it.
 */
package com.ralmeria.member.more.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.game.ScoreLive.ScoreLiveDetailActivity;
import com.ralmeria.member.MemberBase;
import com.ralmeria.member.MemberQiuyou;
import com.ralmeria.member.more.MoreDirectMessageActivity;
import com.ralmeria.news.NewsDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MessageTest extends MemberBase {

	/** The list of a jianghu screen once it holds n rows (any when n < 0), after checking its title. */
	static ListView list(android.app.Activity a, String title, int n) throws Exception {
		assertEquals(title, ((TextView) a.findViewById(R.id.title)).getText().toString());
		ListView lv = a.findViewById(R.id.jianghu_list);
		assertTrue(waitUntil(() -> lv.getAdapter() != null && (n < 0 || lv.getCount() == n)));
		return lv;
	}

	/** Each category shows its own unread count (none when 0) and opens its screen. */
	@Test
	public void centreShowsCountsAndLinks() throws Exception {
		MessageActivity a = (MessageActivity) fromMore("消息中心");
		LinearLayout ll = a.findViewById(R.id.ll);
		// The first badge becoming visible shows that the counts have arrived.
		assertTrue(waitUntil(() -> ll.getChildAt(0).findViewById(R.id.num).isShown()));
		String badges = "";
		// Only every second child of ll is a category row. The six rows at indexes 0 to 10 each
		// add their badge text, or a dash when the badge is hidden, so 1-1-22 means counts of 1,
		// 1, 2 and 2 on rows one, three, five and six.
		for (int i = 0; i < 12; i += 2) {
			TextView n = ll.getChildAt(i).findViewById(R.id.num);
			badges += n.isShown() ? n.getText() : "-";
		}
		assertEquals("1-1-22", badges);
		Class<?>[] opens = { MemberQiuyou.class, Comment_meActivity.class, At_meActivity.class, Blog_comment_meActivity.class,
				MoreDirectMessageActivity.class, Push_msg_listActivity.class };
		for (int i = 0; i < 6; i++) {
			// The same even indexes are clicked in order, and each must start the matching class
			// in opens.
			ll.getChildAt(2 * i).performClick();
			assertEquals(opens[i].getName(), started().getComponent().getClassName());
		}
	}

	/** A reply to my post shows with my post quoted under it. */
	@Test
	public void commentsOnMyPosts() throws Exception {
		login();
		ListView lv = list(start(Comment_meActivity.class), "评论我的", -1);
		// The quoted post follows the reply inside the same row: the author's name, then the
		// post's text.
		assertTrue(rows(lv).contains("李四\n2024-03-03 18:20\n厉害，下次带我\n张三\n今天打了78杆，新纪录！\n"));
	}

	/** A post naming @张三 is listed. */
	@Test
	public void postsMentioningMe() throws Exception {
		login();
		ListView lv = list(start(At_meActivity.class), "@提到我的", -1);
		assertTrue(rows(lv).contains("王五\n2024-03-04 09:00\n周末和@张三 切磋，受益匪浅\n"));
	}

	/** Replies to my club comments; answering one stores the quoted reply, and my own comment is deleted. */
	@Test
	public void repliesToMyCommentsAnsweredAndDeleted() throws Exception {
		login();
		JSONArray cs = server.data.getJSONArray("field_intro_comments");
		// Two comments are added: one by the logged-in member (cid 3, authorid 12), and a reply to
		// it by member 34 with parent_cid 3 that quotes its text.
		cs.put(new JSONObject("{cid:3,id:202,uid:12,authorid:12,author:张三,dateline:'2024-03-03 12:10',message:粤菜很地道,"
				+ "message_parent:'',realname_parent:'',parent_cid:0,is_feed:0}"));
		cs.put(new JSONObject("{cid:4,id:202,uid:12,authorid:34,author:李四,dateline:'2024-03-03 19:40',message:烧鹅一定要点,"
				+ "message_parent:粤菜很地道,realname_parent:张三,parent_cid:3,is_feed:0}"));
		Blog_comment_meActivity a = start(Blog_comment_meActivity.class);
		ListView lv = list(a, "回复评论", 3);
		// The reply row shows the quoted parent text after the author and time, and its own
		// message just before the 回复 button.
		assertTrue(row(lv, 0).startsWith("李四\n2024-03-03 19:40\n粤菜很地道\n"));
		assertTrue(row(lv, 0).endsWith("烧鹅一定要点\n回复\n"));
		// The adapter is saved so the test can tell when the list has been rebuilt after the
		// answer.
		Object first = a.adapter;
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.mathcenter_3_1_1_line_reply).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(d).getView()).getChildAt(0)).setText("下次一起去");
		confirm();
		assertTrue(waitUntil(() -> toast().equals("评论成功") && a.adapter != first));
		JSONObject c = cs.getJSONObject(cs.length() - 1);
		// The stored answer has id 202, uid 34 (the member answered), authorid 12 and parent_cid
		// 4, and it quotes the reply's text as message_parent.
		assertEquals("202 34 12 4 下次一起去 烧鹅一定要点", c.getInt("id") + " " + c.getInt("uid") + " " + c.getInt("authorid") + " "
				+ c.getInt("parent_cid") + " " + c.getString("message") + " " + c.getString("message_parent"));
		// x is GONE on row 0, and pressing x on row 1 deletes comment cid 3, so the list drops
		// from three rows to two.
		View mine = lv.getAdapter().getView(1, null, lv);
		assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.x).getVisibility());
		mine.findViewById(R.id.x).performClick();
		confirm();
		assertTrue(waitUntil(() -> lv.getCount() == 2));
		assertEquals("删除成功", toast());
		// The trailing comma makes the match exact, so a cid such as 30 would not count as cid 3.
		assertFalse(cs.toString().contains("\"cid\":3,"));
	}

	/** Past push messages, newest first; each opens its target. */
	@Test
	public void pushHistoryOpensTargets() throws Exception {
		login();
		ListView lv = list(start(Push_msg_listActivity.class), "推送消息", 2);
		assertEquals("俱乐部新闻\n会所夏季开放时间调整\n", row(lv, 0));
		assertEquals("赛事直播\n春季赛第二轮开始\n", row(lv, 1));
		// Each row's target depends on its kind: a news row passes blogid and title extras, and a
		// live-score row passes sid.
		lv.performItemClick(null, 0, 0);
		Intent it = started();
		assertEquals(NewsDetailActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("300 开放时间", it.getIntExtra("blogid", 0) + " " + it.getStringExtra("title"));
		lv.performItemClick(null, 1, 0);
		it = started();
		assertEquals(ScoreLiveDetailActivity.class.getName(), it.getComponent().getClassName());
		assertEquals(5, it.getIntExtra("sid", 0));
	}
}
