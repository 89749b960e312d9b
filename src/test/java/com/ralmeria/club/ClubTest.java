/*
 * Covers the club section against the stub server: the golf tab's introduction, the fairway tab's
 * per-hole cards, and the comment list with posting, replying and deleting. golf() returns a
 * loaded golf tab, and comments() opens its comment list and waits for the rows. send() answers
 * whichever dialog is showing, so a test must open that dialog first. Toasts are compared with a
 * newline on each side of the message.
 */
package com.ralmeria.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.R;
import com.ralmeria.user.LoginActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ClubTest extends AppTestBase {

	/** The club section as the home hotspot opens it, its golf tab loaded. */
	static ClubSuperActivity golf() throws Exception {
		// The home hotspot's host shows the golf tab first. Its introduction comes from the
		// server, so the wait ends once club_info has text.
		ClubSuperActivity a = (ClubSuperActivity) start(HomeClubActivity.class).getCurrentActivity();
		assertTrue(waitUntil(() -> ((TextView) a.findViewById(R.id.club_info)).length() > 0));
		return a;
	}


	/** Types into the latest dialog's field and presses its positive button. */
	static void send(String text) {
		// Takes the first EditText in the latest dialog's tree, so it works for both the comment
		// and the reply dialog.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		find(d.getWindow().getDecorView(), EditText.class, null).setText(text);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	static ListView comments(ClubSuperActivity a, int rows) throws Exception {
		// The count opens the comment list as a new activity. The wait needs both the adapter
		// count and more than one laid-out child, so later getChildAt calls find rows.
		a.findViewById(R.id.club_comment_num).performClick();
		ListView lv = next().findViewById(R.id.club_comment_list);
		assertTrue(waitUntil(() -> lv.getCount() == rows && lv.getChildCount() > 1));
		return lv;
	}

	JSONObject lastComment() throws Exception {
		// New comments are appended, so the last entry is the newest one stored.
		JSONArray cs = server.data.getJSONArray("field_intro_comments");
		return cs.getJSONObject(cs.length() - 1);
	}

	/** Pictures with a dot each, text made half-width, title, phone that dials and count; › steps on. */
	@Test
	@Config(qualifiers = "zh-rCN")
	public void golfTabShowsIntro() throws Exception {
		ClubSuperActivity a = golf();
		assertEquals("18洞标准锦标赛球场,全长7200码![欢迎预订]", texts(a.findViewById(R.id.club_info)).trim());
		assertEquals("球场介绍", ((TextView) a.getParent().findViewById(R.id.title)).getText().toString());
		assertEquals("电话：0755-88880001", ((TextView) a.findViewById(R.id.button1)).getText().toString());
		assertEquals("android.intent.action.VIEW tel:075588880001", dialed(a.findViewById(R.id.button1)));
		assertEquals("2", ((TextView) a.findViewById(R.id.club_comment_num)).getText().toString());
		// The wait ends when the third ad's picture has loaded. There is one radio button per ad,
		// hence 3.
		assertTrue(waitUntil(() -> a.fieldIntro.ads.get(2).img != null));
		RadioGroup rg = a.findViewById(R.id.radioGroup1);
		assertEquals(3, rg.getChildCount());
		// button3 steps back and is hidden on the first picture. button4 moves the check to radio
		// id 1, after which button3 shows.
		assertEquals(View.GONE, a.findViewById(R.id.button3).getVisibility());
		a.findViewById(R.id.button4).performClick();
		assertTrue(waitUntil(() -> rg.getCheckedRadioButtonId() == 1));
		assertEquals(View.VISIBLE, a.findViewById(R.id.button3).getVisibility());
	}

	/** The fairway tab shows one card per hole, titled with its caption; 下一洞 steps on. */
	@Test
	public void fairwayTabStepsThroughHoles() throws Exception {
		HomeClubActivity h = start(HomeClubActivity.class);
		// Tab 4 is the fairway tab, and the host title shows the current hole's caption.
		h.getTabHost().getTabWidget().getChildTabViewAt(4).performClick();
		ClubFairwayActivity f = (ClubFairwayActivity) h.getCurrentActivity();
		TextView title = h.findViewById(R.id.title);
		assertTrue(waitUntil(() -> "1号洞 Par4 380码".equals(title.getText().toString())
				&& f.fieldIntros.get(2).about_pic != null));
		// The gallery has one card per hole.
		assertEquals(3, f.gallery.getCount());
		find(f.getWindow().getDecorView(), TextView.class, "下一洞").performClick();
		assertTrue(waitUntil(() -> "2号洞 Par3 165码".equals(title.getText().toString())));
		assertTrue(texts(f.gallery.getSelectedView()).contains("短洞，果岭前有沙坑。"));
	}

	/** The count opens the comments, newest first; only my row has the delete x. */
	@Test
	public void countOpensCommentsWithDeleteOnMine() throws Exception {
		login();
		ListView lv = comments(golf(), 2);
		// Row 0 is the newest comment, from the logged-in 张三, so only it shows the x.
		assertEquals("张三\n" + "2024-03-02 18:05\n" + "周末人有点多\n" + "回复\n", texts(lv.getChildAt(0)));
		assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.x).getVisibility());
		assertTrue(texts(lv.getChildAt(1)).startsWith("李四\n"));
		assertEquals(View.GONE, lv.getChildAt(1).findViewById(R.id.x).getVisibility());
	}

	/** The logged-in user's comment is stored and the count goes up. */
	@Test
	public void commentIsStoredAndCounted() throws Exception {
		login();
		ClubSuperActivity a = golf();
		find(a.getWindow().getDecorView(), TextView.class, "评论").performClick();
		// The text with a space and a percent sign is stored exactly as typed.
		send("果岭很快 100%");
		TextView num = a.findViewById(R.id.club_comment_num);
		assertTrue(waitUntil(() -> "3".equals(num.getText().toString())));
		assertEquals("\n评论成功\n", ShadowToast.getTextOfLatestToast());
		JSONObject c = lastComment();
		assertEquals("果岭很快 100%", c.getString("message"));
		assertEquals("张三", c.getString("author"));
		// The server gives the new comment id 201 and the logged-in author's name.
		assertEquals(201, c.getInt("id"));
	}

	/** Logged out, commenting asks for login; a server error is shown and the count stays. */
	@Test
	public void commentNeedsLoginAndKeepsCountOnError() throws Exception {
		ClubSuperActivity a = golf();
		View btn = find(a.getWindow().getDecorView(), TextView.class, "评论");
		// When logged out, the tap starts LoginActivity instead of opening the dialog.
		btn.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		login();
		btn.performClick();
		// A space-only comment counts as empty. Neither the shown count nor the stored list
		// changes.
		send(" ");
		assertTrue(waitUntil(() -> "\n评论内容不能为空\n".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("2", ((TextView) a.findViewById(R.id.club_comment_num)).getText().toString());
		assertEquals(2, server.data.getJSONArray("field_intro_comments").length());
	}

	/** A reply quotes its parent and shows at the top of the reloaded list. */
	@Test
	public void replyQuotesParent() throws Exception {
		login();
		ListView lv = comments(golf(), 2);
		// Replies to row 1, 李四's comment with cid 1.
		lv.getChildAt(1).findViewById(R.id.mathcenter_3_1_1_line_reply).performClick();
		send("同感");
		assertTrue(waitUntil(() -> lv.getCount() == 3 && texts(lv.getChildAt(0)).contains("同感")));
		View top = lv.getChildAt(0);
		assertEquals("球道养护得很好", ((TextView) top.findViewById(R.id.mathcenter_3_1_1_line_messageparent)).getText().toString());
		assertEquals("同感", ((TextView) top.findViewById(R.id.mathcenter_3_1_1_line_message)).getText().toString());
		JSONObject c = lastComment();
		assertEquals("同感", c.getString("message"));
		// The stored reply keeps the parent's author name, uid 34 and cid 1. The list shows the
		// parent's message quoted above the reply.
		assertEquals("李四", c.getString("realname_parent"));
		assertEquals(34, c.getInt("uid"));
		assertEquals(1, c.getInt("parent_cid"));
	}

	/** Confirming the x removes my comment from the list and the stand-in. */
	@Test
	public void deleteMyComment() throws Exception {
		login();
		ListView lv = comments(golf(), 2);
		// Row 0 is the logged-in user's own comment, the only one with an x, and a confirm dialog
		// guards the delete.
		lv.getChildAt(0).findViewById(R.id.x).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(() -> lv.getCount() == 1 && texts(lv.getChildAt(0)).startsWith("李四")));
		assertEquals("\n删除成功\n", ShadowToast.getTextOfLatestToast());
		JSONArray cs = server.data.getJSONArray("field_intro_comments");
		assertEquals(1, cs.length());
		// Only 李四's comment, cid 1, remains.
		assertEquals(1, cs.getJSONObject(0).getInt("cid"));
	}

	/** The comment and reply dialogs count the whole text, wherever it is typed. */
	@Test
	public void overlongCommentIsRefused() throws Exception {
		login();
		ClubSuperActivity a = golf();
		find(a.getWindow().getDecorView(), TextView.class, "评论").performClick();
		// The same check runs first on the comment dialog and then on the reply dialog opened from
		// the list.
		overlongAtStart(ShadowAlertDialog.getLatestAlertDialog());
		comments(a, 2).getChildAt(1).findViewById(R.id.mathcenter_3_1_1_line_reply).performClick();
		overlongAtStart(ShadowAlertDialog.getLatestAlertDialog());
	}
}
