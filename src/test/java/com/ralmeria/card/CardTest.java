/*
 * Drives the score card screens against the stub server and checks two things: what the screens
 * show and what lands in the scorecards array of server.data. Tests log in, start an activity,
 * press views by their text, and collect each started activity with next(). newCard() returns the
 * entry screen of a freshly created card, which the server stores as card 505. card() reads a
 * stored card by id, while row() and cell() address the entry grid: one row per hole and one
 * column per player, in the order COL lists.
 */
package com.ralmeria.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.R;
import com.ralmeria.member.MemberQiuyou;
import com.ralmeria.member.weibo.ReleaseActivity;
import com.ralmeria.photoBig.PhotoBigActivity;
import com.ralmeria.play.HomePlayActivity;
import com.ralmeria.vo.Chang;
import com.ralmeria.vo.Field;
import com.ralmeria.vo.Userinfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import stubserver.StubServer;

public class CardTest extends AppTestBase {
	/**
	 * Score cell ids in column order. Index 0 is the card owner's column and 1 to 3 are the
	 * partners', so cell(s, 0, 1) is row 0's et4. s.findViewById(R.id.et4) instead finds the first
	 * et4 in the tree, the partner-name slot.
	 */
	static final int[] COL = { R.id.et3, R.id.et4, R.id.et5, R.id.et6 };

	/** The play section's 成绩上传 tab creates a card on the chosen nines and tee. */
	@Test
	public void createCardFromPlayTab() throws Exception {
		login();
		HomePlayActivity host = start(HomePlayActivity.class);
		// Tab index 3 of the play host holds an AddActivity, and its title shows in the host's
		// title bar.
		AddActivity a = (AddActivity) tab(host, 3);
		assertEquals("记分卡录入", ((TextView) host.findViewById(R.id.title)).getText().toString());
		((Spinner) a.findViewById(R.id.spinner1)).setSelection(2);
		((Spinner) a.findViewById(R.id.spinner2)).setSelection(3);
		click(a, "蓝T");
		click(a, "开始记分");
		// The entry screen is started asynchronously, so the test waits until the start is
		// recorded before taking it with next().
		assertTrue(waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null));
		SimpleInputActivity s = (SimpleInputActivity) next();
		assertEquals(505, s.getIntent().getIntExtra("id", 0));
		// With these nines, row 0 begins with label C1 and par 4, and row 17, the last of 18, is
		// labelled D9. Rows 0 to 8 are the front nine and rows 9 to 17 the back nine.
		assertEquals("C1\n4\n", texts(row(s, 0)).substring(0, 5));
		assertEquals("D9", ((TextView) row(s, 17).findViewById(R.id.et1)).getText().toString());
		JSONObject c = card(505);
		// The stored card keeps the chosen tee, the logged-in uid 12, and a name and par for each
		// hole. Index 17 is the back nine's ninth hole.
		assertEquals("蓝T|12|仁赛D场9|4", c.getString("tee") + "|" + c.getInt("uid") + "|" + c.getJSONArray("dong_names").get(17)
				+ "|" + c.getJSONArray("par").get(17));
	}

	/** Created from the history's 新建 (standalone, no tab host): the same nine twice is refused, nothing is sent. */
	@Test
	public void sameNineTwiceIsRefused() throws Exception {
		login();
		click(start(HistoryActivity.class), "新建");
		AddActivity a = (AddActivity) next();
		((Spinner) a.findViewById(R.id.spinner2)).setSelection(0);
		// With spinner2 at index 0, both spinners name the same nine, and the screen refuses to
		// start.
		click(a, "开始记分");
		assertEquals("前九洞和后九洞不能相同", toast());
		// There are still only the four seeded cards, so the refusal sent nothing.
		assertEquals(4, server.data.getJSONArray("scorecards").length());
	}

	/** The keypad fills "strokes/putts" cells; a card saved with an empty hole is unfinished, completed it stores 18 holes and leads to the photo. */
	@Test
	public void enterAndSaveScores() throws Exception {
		SimpleInputActivity s = newCard();
		// Keypad keys write into the focused cell. Traced: 5, / and 2 give 5/2. The next / moves
		// focus to row 1, where 4 followed by 下 leaves 4/0, the putts defaulting to 0.
		cell(s, 0, 0).requestFocus();
		for (String k : new String[] { "5", "/", "2", "/", "4", "下" }) {
			find(s.findViewById(R.id.input), k).performClick();
		}
		assertEquals("5/2", cell(s, 0, 0).getText().toString());
		assertEquals("4/0", cell(s, 1, 0).getText().toString());
		// Rows 2 to 16 are filled directly and row 17 is left empty, so the first save finds an
		// unfinished card.
		for (int i = 2; i < 17; i++) {
			cell(s, i, 0).setText("4/2");
		}
		click(s, "保存");
		assertTrue(waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		// The unfinished warning is only a dialog and saves nothing. Dismissing it keeps the entry
		// screen open for the last hole.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("您的成绩卡尚未完成"));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		cell(s, 17, 0).setText("4/2");
		click(s, "保存");
		assertTrue(waitUntil(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("恭喜您保存成绩卡成功")));
		assertEquals("保存成功", toast());
		JSONArray score = card(505).getJSONArray("score");
		assertEquals("5/2|4/0|4/2", score.get(0) + "|" + score.get(1) + "|" + score.get(17));
		// Confirming the success dialog closes the entry screen and opens the next screen for the
		// same card id, 505.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(s::isFinishing));
		assertEquals(505, next().getIntent().getIntExtra("id", 0));
	}

	/** A friend picked from the lists joins the card, with the SMS invitation filled in. */
	@Test
	public void addPartner() throws Exception {
		SimpleInputActivity s = newCard();
		// Tapping the first partner slot offers a choice, and item 0 leads to AddContact. The
		// intent is peeked rather than taken, so its result can be handed back to the entry screen
		// at the end.
		s.findViewById(R.id.et4).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent toContact = shadowOf(s).peekNextStartedActivity();
		AddContact a = (AddContact) next();
		// AddContact at once asks for MemberQiuyou with the boolean extra at set. Robolectric only
		// records that start, so the test starts MemberQiuyou itself with the same intent.
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(MemberQiuyou.class.getName(), pick.getComponent().getClassName());
		assertTrue(pick.getBooleanExtra("at", false));
		MemberQiuyou q = start(MemberQiuyou.class, pick);
		// Child 1 of the frame holds the friends list. Position 1 is tapped only after more than
		// one row has loaded.
		ListView friends = find(((ViewGroup) q.findViewById(R.id.frame)).getChildAt(1), ListView.class, null);
		assertTrue(waitUntil(() -> friends.getCount() > 1));
		friends.performItemClick(null, 1, 0);
		// The chosen friend becomes AddContact's result, which fills the mobile number and the sex
		// spinner.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(q).getResultIntent());
		assertEquals("13800000002", ((EditText) a.findViewById(R.id.editText1)).getText().toString());
		assertEquals("女", ((Spinner) a.findViewById(R.id.spinner2)).getSelectedItem());
		// The test waits until the score_link_dir preferences hold the lornenex key, fetched from
		// the server, before the invitation is written.
		assertTrue(waitUntil(() -> a.getSharedPreferences("score_link_dir", 0).contains("lornenex")));
		((Spinner) a.findViewById(R.id.spinner1)).setSelection(4);
		click(a, "发短信邀请");
		click(a, "添加");
		// With the invitation chosen, 添加 starts an SMS to the friend's number, greeting them by
		// both names. It also stores the partner's card 506, linked to 505 through parent_id.
		Intent sms = shadowOf(a).getNextStartedActivity();
		assertEquals(Uri.parse("smsto:13800000002"), sms.getData());
		assertTrue(sms.getStringExtra("sms_body").startsWith("李四你好，张三邀请你"));
		assertTrue(waitUntil(a::isFinishing));
		assertEquals("添加成功", toast());
		JSONObject c = card(506);
		assertEquals("505|34|李四|红T", c.getInt("parent_id") + "|" + c.getInt("uid") + "|" + c.getString("realname") + "|" + c.getString("tee"));
		// Handing AddContact's result to the entry screen fills the first partner slot, shows its
		// remove x, and enables column 1.
		shadowOf(s).receiveResult(toContact, Activity.RESULT_OK, shadowOf(a).getResultIntent());
		assertEquals("李四", ((TextView) s.findViewById(R.id.et4)).getText().toString());
		assertEquals(View.VISIBLE, s.findViewById(R.id.x4).getVisibility());
		assertTrue(cell(s, 0, 1).isEnabled());
	}

	/** With no template from the server the cached one stays, and the SMS invitation is still written. */
	@Test
	public void partnerInvitedWithoutServerTemplate() throws Exception {
		// An empty lornenex value counts as a failed fetch and is toasted as 连接服务器失败. The SMS body
		// then comes from the value asserted below.
		server.data.getJSONObject("score_link").put("lornenex", "");
		SimpleInputActivity s = newCard();
		s.findViewById(R.id.et4).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AddContact a = (AddContact) next();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertTrue(waitUntil(() -> "连接服务器失败".equals(toast())));
		// The friend is handed in directly as a Userinfo result, without going through
		// MemberQiuyou.
		Userinfo u = new Userinfo();
		u.uid = 34;
		u.username = "李四";
		u.mobile = "13800000002";
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("user", u));
		click(a, "发短信邀请");
		click(a, "添加");
		assertEquals("http://www.scorecard.example", shadowOf(a).getNextStartedActivity().getStringExtra("sms_body"));
		assertTrue(waitUntil(a::isFinishing));
	}

	/** A back section with fewer holes than the front gets a row for each of its holes. */
	@Test
	public void backSectionOfOtherLength() throws Exception {
		login();
		Chang front = new Chang(), back = new Chang();
		front.coursetype = "A";
		front.par = "4|3|5|4|3|4|3|4|5";
		back.coursetype = "B";
		back.par = "4|3|5|4|3|4";
		Field f = new Field();
		f.chang = Arrays.asList(front, back);
		// Extras out 0 and in 1 pick chang entries 0 and 1 as the front and back sections. Traced:
		// 9 front pars plus 6 back pars give 15 rows, and row 14 is B6 with par 4, the sixth entry
		// of the back's par string.
		SimpleInputActivity s = start(SimpleInputActivity.class, new Intent().putExtra("id", 505).putExtra("field", f).putExtra("out", 0).putExtra("in", 1));
		assertEquals(15, ((ViewGroup) s.findViewById(R.id.linear)).getChildCount());
		assertEquals("B6\n4\n", texts(row(s, 14)).substring(0, 5));
	}

	/** Removing a partner deletes their card and shifts the columns left. */
	@Test
	public void removePartner() throws Exception {
		login();
		// With edit set to true, the saved card 501 loads with its group, and 李四's scores come
		// from card 502.
		SimpleInputActivity s = start(SimpleInputActivity.class, new Intent().putExtra("id", 501).putExtra("edit", true));
		assertTrue(waitUntil(() -> "李四".equals(((TextView) s.findViewById(R.id.et4)).getText().toString())));
		assertEquals("5/1", cell(s, 0, 1).getText().toString());
		s.findViewById(R.id.x4).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The removal completes only after the server delete returns. Then the x hides, the name
		// clears, and column 1 is disabled.
		assertTrue(waitUntil(() -> s.findViewById(R.id.x4).getVisibility() == View.GONE));
		assertEquals("", ((TextView) s.findViewById(R.id.et4)).getText().toString());
		assertFalse(cell(s, 0, 1).isEnabled());
		assertNull(card(502));
	}

	/** The camera's shot of the paper card is uploaded and the card's detail opens. */
	@Test
	public void photographAndUpload() throws Exception {
		login();
		AddCamera a = start(AddCamera.class, new Intent().putExtra("id", 503));
		click(a, "拍摄记分卡");
		// The camera intent names an output file. The test copies an image file there because no
		// camera runs, and it returns RESULT_OK with null data because the picture is read from
		// that file.
		Intent cam = shadowOf(a).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
		Uri out = cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.copy(new File("stubs/server/files/card_501.png").toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		shadowOf(a).receiveResult(cam, Activity.RESULT_OK, null);
		// The shot is uploaded only after the positive button of the 拍照 dialog is pressed.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("拍照", shadowOf(d).getTitle().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(() -> "上传成功".equals(toast())));
		// No ProgressBar remains among the window manager's views, so the upload's progress popup
		// was dismissed.
		assertFalse(((ShadowWindowManagerImpl) shadowOf(a.getWindowManager())).getViews().stream().anyMatch(v -> v instanceof ProgressBar));
		assertEquals(503, next().getIntent().getIntExtra("id", 0));
		assertTrue(card(503).getString("uploadimg").startsWith("http://img.golfapp.example/card/up503"));
	}

	/** My history, filtered to events, paged, and a row opening the card's detail. */
	@Test
	public void historyListFilterAndPages() throws Exception {
		login();
		for (int i = 0; i < 10; i++) {
			// Ten copies of card 501, with ids 601 to 610, make the history longer than one page.
			// Copying through toString keeps them separate objects from card 501.
			server.data.getJSONArray("scorecards").put(new JSONObject(card(501).toString()).put("id", 601 + i));
		}
		HistoryActivity h = start(HistoryActivity.class);
		ListView lv = h.findViewById(R.id.XListView1);
		// The first page holds 10 rows.
		assertTrue(waitUntil(() -> h.adapter != null && h.adapter.getCount() == 10));
		// A failed load more gives its page back and stops loading, so the next pull asks page 2 again.
		server.stop();
		footer(lv).performClick();
		assertTrue(waitUntil(() -> "无法连接服务器".equals(toast())));
		// The new server instance has its own data, so the ten extra cards are added to it again.
		server = StubServer.start();
		for (int i = 0; i < 10; i++) {
			server.data.getJSONArray("scorecards").put(new JSONObject(card(501).toString()).put("id", 601 + i));
		}
		footer(lv).performClick();
		// Page 2 brings the total to 12. The next pull finds nothing more, and the footer is
		// hidden.
		assertTrue(waitUntil(() -> h.adapter.getCount() == 12));
		footer(lv).performClick();
		assertTrue(waitUntil(() -> footer(lv).getVisibility() == View.GONE));
		// Switching filters reloads from page 1, so 全部 shows 10 rows again and one more pull gives
		// 12.
		click(h, "全部");
		assertTrue(waitUntil(() -> h.adapter.getCount() == 10));
		footer(lv).performClick();
		assertTrue(waitUntil(() -> h.adapter.getCount() == 12));
		// The 赛事 filter leaves a single event card, and its row at position 1 opens card 503.
		click(h, "赛事");
		assertTrue(waitUntil(() -> h.adapter.getCount() == 1));
		assertTrue(waitUntil(() -> texts(lv).contains("春季联赛\n俱乐部球场\n2024-04-12\n" + (36 + 9 * 1))));
		lv.performItemClick(lv.getChildAt(1), 1, 0);
		assertEquals(503, next().getIntent().getIntExtra("id", 0));
	}

	/** The detail shows course, date, pars, everyone's scores, comments and the photo full screen. */
	@Test
	public void detailShowsCardAndPhoto() throws Exception {
		login();
		HistoryDetailActivity d = start(HistoryDetailActivity.class, new Intent().putExtra("id", 501));
		assertTrue(waitUntil(() -> texts(d.contentLayout).contains("这场打得不错")));
		// texts joins the shown strings with newlines, so each contains check matches consecutive
		// lines. These are the name, course, date and group size, then the pars, then each
		// player's scores hole by hole.
		String t = texts(d.getWindow().getDecorView());
		assertTrue(t, t.contains("张三\n俱乐部球场\n2024-03-05\n同组人数：2人\n"));
		assertTrue(t, t.contains("标准杆\n4\n5\n4\n3\n"));
		assertTrue(t, t.contains("张三\n4/1\n6/2\n4/2\n") && t.contains("李四\n5/1\n7/2\n5/2\n"));
		// The photo downloads asynchronously, so the tap is tested only once the thumbnail is set.
		assertTrue(waitUntil(() -> d.icon.getDrawable() != null));
		d.icon.performClick();
		assertTrue(waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null));
		PhotoBigActivity p = (PhotoBigActivity) next();
		assertTrue(((ImageView) p.findViewById(R.id.imageView1)).getDrawable() != null);
	}

	/** The edit button reopens the saved scores, and saving stores the change. */
	@Test
	public void editSavedCard() throws Exception {
		login();
		HistoryDetailActivity d = start(HistoryDetailActivity.class, new Intent().putExtra("id", 501));
		assertTrue(waitUntil(() -> d.scoreDetail != null));
		click(d, "修改");
		SimpleInputActivity s = (SimpleInputActivity) next();
		// The saved scores arrive asynchronously. The intent goes into the failure message to show
		// which extras reached the entry screen.
		assertTrue(s.getIntent().toString(), waitUntil(() -> "6/2".equals(cell(s, 1, 0).getText().toString())));
		cell(s, 1, 0).setText("5/2");
		click(s, "保存");
		assertTrue(waitUntil(() -> "保存成功".equals(toast())));
		// Only hole 2 of card 501 changes, and the partner's card 502 keeps 7/2.
		assertEquals("5/2", card(501).getJSONArray("score").get(1));
		assertEquals("7/2", card(502).getJSONArray("score").get(1));
	}

	/** Deleting my card removes it with its group and closes the detail. */
	@Test
	public void deleteCard() throws Exception {
		login();
		HistoryDetailActivity d = start(HistoryDetailActivity.class, new Intent().putExtra("id", 501));
		assertTrue(waitUntil(() -> d.scoreDetail != null));
		d.findViewById(R.id.imageButton1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(d::isFinishing));
		assertEquals("删除成功", toast());
		// Both the owner's card and the group member's card 502 are gone.
		assertNull(card(501));
		assertNull(card(502));
	}

	/** A comment written through the composer shows under the card. */
	@Test
	public void commentOnCard() throws Exception {
		login();
		HistoryDetailActivity d = start(HistoryDetailActivity.class, new Intent().putExtra("id", 501));
		assertTrue(waitUntil(() -> d.scoreDetail != null));
		click(d, "评论");
		ReleaseActivity r = (ReleaseActivity) next();
		// The composer receives the card's comment target, 9001, as totid rather than the card id.
		assertEquals(9001, r.getIntent().getIntExtra("totid", 0));
		((EditText) r.findViewById(R.id.release_edit)).setText("下次再约");
		click(r, "发布");
		assertTrue(waitUntil(r::isFinishing));
		assertEquals("发布成功", toast());
		// A new detail screen loads the comments again, now including the new one.
		HistoryDetailActivity d2 = start(HistoryDetailActivity.class, new Intent().putExtra("id", 501));
		assertTrue(waitUntil(() -> texts(d2.contentLayout).contains("下次再约")));
	}

	/** History, detail and delete rules: a member's list and card are read-only; a wrong id shows the server's message. */
	@Test
	public void membersCardIsReadOnly() throws Exception {
		login();
		// uid 34 together with a title opens another member's history, and the banner is shown.
		HistoryActivity h = start(HistoryActivity.class, new Intent().putExtra("uid", 34).putExtra("title", "李四的成绩卡"));
		assertTrue(waitUntil(() -> h.adapter != null && h.adapter.getCount() == 2));
		assertEquals(View.VISIBLE, h.findViewById(R.id.banner).getVisibility());
		HistoryDetailActivity d = start(HistoryDetailActivity.class, new Intent().putExtra("id", 504));
		assertTrue(waitUntil(() -> d.scoreDetail != null));
		// Card 504 does not belong to the logged-in user. Its edit button stays disabled, comments
		// are hidden, and delete is refused at once with a toast, with no dialog.
		assertFalse(d.findViewById(R.id.button4).isEnabled());
		assertEquals("修改成绩", ((TextView) d.findViewById(R.id.button4)).getText().toString());
		assertEquals(View.GONE, find(d.contentLayout, "评论").getVisibility());
		d.findViewById(R.id.imageButton1).performClick();
		assertEquals("没有权限删除", toast());
		// Id 999 does not exist, and the server's message is shown as the toast.
		start(HistoryDetailActivity.class, new Intent().putExtra("id", 999));
		assertTrue(waitUntil(() -> "成绩卡不存在".equals(toast())));
	}

	/** Logs in and creates a card from the 成绩上传 screen: the score entry it opens. */
	SimpleInputActivity newCard() throws Exception {
		login();
		click(start(AddActivity.class), "开始记分");
		// The entry screen is started asynchronously, so the wait for a recorded start comes
		// before next().
		assertTrue(waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
		return (SimpleInputActivity) next();
	}


	/**
	 * Searches the scorecards array in order and returns the live stored object, so changes to it
	 * change the server's data. It returns null when no card has that id. JSON errors are rethrown
	 * unchecked so that card() can be used inside lambdas.
	 */
	JSONObject card(int id) {
		try {
			JSONArray a = server.data.getJSONArray("scorecards");
			for (int i = 0; i < a.length(); i++) {
				if (a.getJSONObject(i).getInt("id") == id) {
					return a.getJSONObject(i);
				}
			}
			return null;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static View row(SimpleInputActivity s, int i) {
		// Child i of the linear layout is the row for hole i, so the grid must already be built.
		return ((ViewGroup) s.findViewById(R.id.linear)).getChildAt(i);
	}

	static EditText cell(SimpleInputActivity s, int row, int col) {
		// Column indexes go through COL, so col must be 0 to 3.
		return row(s, row).findViewById(COL[col]);
	}


}
