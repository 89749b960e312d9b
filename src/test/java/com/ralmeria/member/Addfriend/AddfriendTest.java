/*
 * Exercises the add-friend screens. The suggestion grids of AddfriendActivity are filled from
 * server data, then the test follows a suggestion, changes a batch and searches. It also checks
 * row reuse in the grid adapter, the SMS invite flow through AddfriendAddActivity and
 * AddfriendAddSendActivity using the Book contacts provider, and how JsonGetFriend parses an empty
 * friend list. Tests log in first and may change server.data before starting an activity, since
 * the screens read it when they start. Every row lookup relies on the grid helper, which only
 * returns a grid holding the exact expected count.
 */
package com.ralmeria.member.Addfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.NetWork.support.JsonGetFriend;
import com.ralmeria.R;
import com.ralmeria.member.MemberBase;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AddfriendTest extends MemberBase {

	/** The phone's contacts: 7 赵六 with a landline and a mobile, 8 钱七 without a number. */
	public static class Book extends ContentProvider {
		/**
		 * Answers two kinds of query and ignores the projection, selection and order. Any uri
		 * whose path contains phones gets the same two numbers, a landline and then a mobile. Any
		 * other uri is a contact lookup: a last path segment of 7 gives contact 7 with
		 * has_phone_number 1, and every other segment gives contact 8 with 0.
		 */
		@Override
		public Cursor query(Uri uri, String[] p, String sel, String[] args, String order) {
			// Both numbers come back for any contact, so the screen must pick the mobile itself;
			// the send screen shows 138-0000-0009 as 13800000009.
			if (uri.getPath().contains("phones")) {
				MatrixCursor c = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				c.addRow(new Object[] { "0755-1234" });
				c.addRow(new Object[] { "138-0000-0009" });
				return c;
			}
			MatrixCursor c = new MatrixCursor(new String[] { "_id", "display_name", "has_phone_number" });
			c.addRow(uri.getLastPathSegment().equals("7") ? new Object[] { "7", "赵六", "1" } : new Object[] { "8", "钱七", "0" });
			return c;
		}

		/**
		 * The other provider methods do nothing; onCreate returns true to report that the provider
		 * loaded.
		 */
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	/**
	 * Returns the grid only once its adapter is set and holds exactly n items; a count that never
	 * reaches n fails the assertion instead of handing back a half-loaded grid.
	 */
	static GridView grid(Activity a, int id, int n) throws Exception {
		GridView g = a.findViewById(id);
		assertTrue(waitUntil(() -> g.getAdapter() != null && g.getCount() == n));
		return g;
	}

	/** Suggestions by course, city and events; following one, changing a batch and searching. */
	@Test
	public void suggestsFollowsAndSearches() throws Exception {
		login();
		AddfriendActivity a = start(AddfriendActivity.class);
		// The default data gives two course matches and one event match.
		GridView course = grid(a, R.id.community_addfriend_onestadiumGrid, 2), events = grid(a, R.id.community_addfriend_onemathGrid, 1);
		assertEquals("李四\n已关注\n", row(course, 0));
		assertEquals("王五\n加关注\n", row(course, 1));
		assertEquals("李四\n已关注\n", row(grid(a, R.id.community_addfriend_onecityGrid, 1), 0));
		// The follow label comes from a view the adapter draws afresh, and clicking it must change
		// that same view once the server answers.
		TextView follow = events.getAdapter().getView(0, null, events).findViewById(R.id.communitycenter_addfriend_line_guanzhu);
		follow.performClick();
		assertTrue(waitUntil(() -> follow.getText().toString().equals("已关注")));
		assertEquals("关注成功", toast());
		// The server records the follow as uid 12, the logged-in member, following buddyid 56, the
		// member in the event grid.
		assertTrue(server.data.getJSONArray("follows").toString().contains("{\"uid\":12,\"buddyid\":56}"));
		a.findViewById(R.id.change3).performClick();
		assertTrue(waitUntil(() -> a.findViewById(R.id.kind3).getVisibility() == View.GONE));
		((EditText) a.findViewById(R.id.editText1)).setText("王");
		// The search button is found by its label; its results reuse the course grid under the
		// header text 搜索结果, while the kind2 section stays hidden.
		find(a.getWindow().getDecorView(), "搜索").performClick();
		assertTrue(waitUntil(() -> "搜索结果".equals(((TextView) a.findViewById(R.id.topic_replys)).getText().toString())));
		// This row read 加关注 in the course grid before and now reads 已关注, so the follow made above
		// carries into the search results.
		assertEquals("王五\n已关注\n", row(grid(a, R.id.community_addfriend_onestadiumGrid, 1), 0));
		assertEquals(View.GONE, a.findViewById(R.id.kind2).getVisibility());
	}

	/** A row reused for a member whose avatar has not come yet shows the loading picture, not the last avatar. */
	@Test
	public void reusedRowDropsTheLastAvatar() throws Exception {
		login();
		AddfriendActivity a = start(AddfriendActivity.class);
		GridView course = grid(a, R.id.community_addfriend_onestadiumGrid, 2);
		// Both avatars must have arrived before one is cleared, otherwise a late download could
		// fill touxiang again after the test sets it to null.
		assertTrue(waitUntil(() -> a.qiuchang.get(0).touxiang != null && a.qiuchang.get(1).touxiang != null));
		a.qiuchang.get(1).touxiang = null;
		// Drawing row 0 and then passing its view as the convertView for row 1 imitates a grid
		// reusing a row. The icon must then be the R.drawable.load resource and not row 0's
		// avatar.
		View v = course.getAdapter().getView(0, null, course);
		course.getAdapter().getView(1, v, course);
		assertTrue(texts(v).startsWith("王五\n"));
		ImageView icon = v.findViewById(R.id.communitycenter_addfriend_line_icon);
		assertEquals(R.drawable.load, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	/** With no course match (grid 1 and its header hidden) a search still shows its results there. */
	@Test
	public void searchShowsResultsWithoutCourseMatches() throws Exception {
		login();
		// Renaming the field of the first member_places entry leaves no course match, so kind1
		// starts hidden while the city grid still holds one member.
		server.data.getJSONArray("member_places").getJSONObject(0).put("field", "山顶球场");
		AddfriendActivity a = start(AddfriendActivity.class);
		grid(a, R.id.community_addfriend_onecityGrid, 1);
		// The search is pressed only after kind1 is hidden and saishi has been set, so the event
		// list is already in place when the search runs.
		assertTrue(waitUntil(() -> a.findViewById(R.id.kind1).getVisibility() == View.GONE && a.saishi != null));
		((EditText) a.findViewById(R.id.editText1)).setText("王");
		find(a.getWindow().getDecorView(), "搜索").performClick();
		GridView g = grid(a, R.id.community_addfriend_onestadiumGrid, 1);
		// The hidden header is shown again and its only text is now 搜索结果.
		assertEquals("搜索结果\n", texts(a.findViewById(R.id.kind1)));
		assertEquals(View.VISIBLE, g.getVisibility());
		assertEquals("王五\n加关注\n", row(g, 0));
	}

	/** With no course, city or event matches, random players are recommended, with no error. */
	@Test
	public void noMatchesRecommendsRandomPlayers() throws Exception {
		login();
		JSONArray places = server.data.getJSONArray("member_places");
		// Removing the first member_places entry leaves no course, city or event match, which
		// sends the screen to its random-player path.
		places.remove(0);
		AddfriendActivity a = start(AddfriendActivity.class);
		grid(a, R.id.community_addfriend_onestadiumGrid, 2);
		assertTrue(waitUntil(() -> "推荐球友".equals(((TextView) a.findViewById(R.id.topic_replys)).getText().toString())));
		assertEquals(View.VISIBLE, a.findViewById(R.id.kind1).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.kind2).getVisibility());
		assertTrue(waitUntil(() -> a.suiji.get(0).touxiang != null));
		// The latest toast is empty once the random avatars have loaded, so this path reported no
		// error.
		assertEquals("", toast());
	}

	/** A picked contact's mobile gets the invite text with names and note; a contact without one is refused. */
	@Test
	public void invitesContactBySms() throws Exception {
		login();
		// Registers Book under the contacts authority, so the screen's contact queries reach it.
		Robolectric.setupContentProvider(Book.class, ContactsContract.AUTHORITY);
		AddfriendAddActivity a = start(AddfriendAddActivity.class);
		find(a.getWindow().getDecorView(), "从通讯录选择").performClick();
		// The pick intent is answered by hand with receiveResult, since no contacts app runs.
		// Contact 8 has no number and is refused with a toast.
		Intent pick = started();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/8")));
		assertEquals("该联系人没有有效的手机号码", toast());
		find(a.getWindow().getDecorView(), "从通讯录选择").performClick();
		// Contact 7 is accepted, and the send screen opens with its name and its mobile number
		// without dashes.
		shadowOf(a).receiveResult(started(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
		AddfriendAddSendActivity s = (AddfriendAddSendActivity) next();
		assertEquals("赵六 13800000009", ((TextView) s.findViewById(R.id.community_addfriend_add_send_name)).getText() + " "
				+ ((TextView) s.findViewById(R.id.community_addfriend_add_send_tel)).getText());
		// local_link is filled asynchronously and starts with the name placeholder, which the sent
		// text replaces with the contact's name.
		assertTrue(waitUntil(() -> s.local_link.startsWith("<读取通讯录姓名>")));
		((EditText) s.findViewById(R.id.editText2)).setText("周六一起打球吧");
		find(s.getWindow().getDecorView(), "发送邀请").performClick();
		Intent sms = started();
		assertEquals(Intent.ACTION_SENDTO + " smsto:13800000009", sms.getAction() + " " + sms.getData());
		// The body joins the contact's name, the logged-in member's name, the typed note and the
		// app link.
		assertEquals("赵六你好，张三邀请你加入球会球友圈：周六一起打球吧 http://www.golfapp.example/app", sms.getStringExtra("sms_body"));
		// Coming back from the SMS app brings up a dialog; its positive button starts
		// AddfriendAddActivity again with the static again flag set.
		shadowOf(s).receiveResult(sms, Activity.RESULT_OK, null);
		confirm();
		assertEquals(AddfriendAddActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(AddfriendAddActivity.again);
	}

	/** A member with no friends: a list sent as an empty array (or none) reads as an empty list. */
	@Test
	public void noFriendsReadsEmpty() throws Exception {
		// The first JSON has an empty list array and the second has no list key at all; both must
		// give a size of 0, not an exception.
		assertEquals(0, JsonGetFriend.getData("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"list\":[]}").size());
		assertEquals(0, JsonGetFriend.getData("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"x\":0}").size());
	}
}
