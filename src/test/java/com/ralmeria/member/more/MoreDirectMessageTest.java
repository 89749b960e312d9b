/*
 * Tests the private-message inbox reached from the 更多 tab and its conversation screen,
 * MoreDirectMessageDetailActivity. The tests list and delete conversations, read and answer a
 * thread, fail a pull for older messages, and send to an unknown uid. inbox() logs in through
 * fromMore and returns the list once it holds five rows, and the other tests build on that count.
 */
package com.ralmeria.member.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.WelcomeActivity;
import com.ralmeria.member.MemberBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MoreDirectMessageTest extends MemberBase {

	/**
	 * The default messages data gives five rows; messages added with an existing partner only
	 * lengthen that thread and leave the count at five.
	 */
	ListView inbox() throws Exception {
		ListView lv = fromMore("私信").findViewById(R.id.xListView1);
		assertTrue(waitUntil(() -> lv.getCount() == 5));
		return lv;
	}

	/** One row per conversation, newest first; a long-press deletes one after the confirm. */
	@Test
	public void inboxListsAndDeletesConversations() throws Exception {
		ListView lv = inbox();
		assertEquals("李四\n2024-03-04\n20:16\n八点开球\n", row(lv, 1));
		assertEquals("王五\n2024-03-02\n12:00\n恭喜夺冠！\n", row(lv, 2));
		assertTrue(row(lv, 3).startsWith("总经理\n"));
		// Opening the inbox sets the unread count newpm of the first notice back to 0.
		assertEquals(0, server.data.getJSONArray("notices").getJSONObject(0).getInt("newpm"));
		// The long-press handler is called directly with position 2; confirming removes every
		// message sent to uid 56, so no message to 56 is left anywhere.
		lv.getOnItemLongClickListener().onItemLongClick(lv, null, 2, 0);
		confirm();
		assertTrue(waitUntil(() -> lv.getCount() == 4));
		assertEquals("删除成功", toast());
		assertTrue(row(lv, 2).startsWith("总经理\n"));
		assertFalse(server.data.getJSONArray("messages").toString().contains("\"to\":56"));
	}

	/** A conversation opens with its thread, oldest first, and a reply is sent to that member. */
	@Test
	public void conversationShowsThreadAndSends() throws Exception {
		ListView lv = inbox();
		// Position 1 is the newest conversation, the one with member 34.
		lv.performItemClick(null, 1, 0);
		MoreDirectMessageDetailActivity d = (MoreDirectMessageDetailActivity) next();
		ListView t = d.findViewById(R.id.xListView1);
		assertTrue(waitUntil(() -> t.getCount() == 4));
		assertEquals("李四", ((TextView) d.findViewById(R.id.title)).getText().toString());
		assertEquals("2024-03-04\n周六一起打球？\n20:15\n", row(t, 1));
		assertEquals("八点开球\n20:16\n", row(t, 2));
		d.info.setText("好的，不见不散");
		find(d.getWindow().getDecorView(), "发送").performClick();
		assertTrue(waitUntil(() -> toast().equals("发送成功")));
		JSONArray ms = server.data.getJSONArray("messages");
		JSONObject m = ms.getJSONObject(ms.length() - 1);
		// The answer goes from 12 to 34, the member whose conversation was opened.
		assertEquals("12 34 好的，不见不散", m.getInt("from") + " " + m.getInt("to") + " " + m.getString("message"));
	}

	/** A pull for older messages that fails gives its page back, so the next pull asks for that page again. */
	@Test
	public void failedPullForOlderGivesThePageBack() throws Exception {
		start(WelcomeActivity.class);
		JSONArray ms = server.data.getJSONArray("messages");
		for (int i = 0; i < 8; i++) {
			// Eight more messages from 34, each with its own pmid and minute, grow that thread to
			// twelve rows.
			ms.put(new JSONObject().put("pmid", 10 + i).put("from", 34).put("to", 12).put("message", "消息" + i).put("dateline", "2024-03-05 10:0" + i));
		}
		inbox().performItemClick(null, 1, 0);
		MoreDirectMessageDetailActivity d = (MoreDirectMessageDetailActivity) next();
		ListView t = d.findViewById(R.id.xListView1);
		assertTrue(waitUntil(() -> t.getCount() == 12));
		server.stop();
		// onRefresh asks for older messages, which fails with the server down; page must be back
		// at 1 afterwards.
		d.onRefresh();
		assertTrue(waitUntil(() -> d.page == 1 && !toast().isEmpty()));
	}

	/** M10's error path: a message to someone the server does not know shows its message. */
	@Test
	public void unknownRecipientShowsServerMessage() throws Exception {
		login();
		// The server answers uid 99 with an error message, which becomes the toast. messages still
		// holds its five entries, so nothing was stored.
		Intent it = new Intent(RuntimeEnvironment.getApplication(), MoreDirectMessageDetailActivity.class).putExtra("send_to_uid", 99);
		MoreDirectMessageDetailActivity d = start(MoreDirectMessageDetailActivity.class, it.putExtra("title", "某人"));
		d.info.setText("你好");
		find(d.getWindow().getDecorView(), "发送").performClick();
		assertTrue(waitUntil(() -> toast().equals("收信人不存在")));
		assertEquals(5, server.data.getJSONArray("messages").length());
	}
}
