/*
 * Drives the screens behind the member area's 更多 tab against the stub server: password change,
 * profile editing with an avatar taken through camera, album and crop intents, and the VIP card
 * application. Each test either clicks its way in from the member area's fourth tab and takes the
 * started screen with next(), or logs in and starts the screen directly. It then types into
 * fields, clicks labelled buttons and checks the toast and whether the activity finishes. Tests
 * that refuse input also read user 12's record on the server, to prove nothing was sent.
 */
package com.ralmeria.member.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.EditText;

import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.tool;
import com.ralmeria.user.AccountTestBase;
import com.ralmeria.vo.Userinfo;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MoreTest extends AccountTestBase {

	/** 修改密码 from the 更多 tab; the new password is saved and works at the next login. */
	@Test
	public void changePassword() throws Exception {
		// tab(memberArea(), 3) is zero-based, so this is the fourth tab; next() returns the
		// activity the click started, cast to the expected screen.
		click(tab(memberArea(), 3), "修改密码");
		MoreChangepasswordActivity c = (MoreChangepasswordActivity) next();
		type(c, R.id.old, "123456");
		type(c, R.id.new1, "abc789");
		type(c, R.id.new2, "abc789");
		click(c, "确认修改");
		// The change goes over the network, so the finished screen and the success toast are
		// checked together inside waitUntil rather than right after the click.
		assertTrue(waitUntil(() -> c.isFinishing() && "密码修改成功".equals(toast())));
		// The stored "pwd" in the "user" preferences must follow the change, otherwise a stored
		// login would still carry the old password.
		assertEquals("abc789", RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).getString("pwd", ""));
		// A fresh login with the new password must resolve to the same uid, 12, which proves the
		// server stored it.
		assertEquals(12, NetWorkGetter.login("13800000001", "abc789").uid);
	}

	/** A4 rules: an empty field, a wrong old password and two different new ones change nothing. */
	@Test
	public void changePasswordRules() throws Exception {
		login();
		MoreChangepasswordActivity c = start(MoreChangepasswordActivity.class);
		// With every field empty the refusal comes at once, so the toast is read without waiting.
		click(c, "确认修改");
		assertEquals("必填项不能为空", toast());
		type(c, R.id.old, "000000");
		type(c, R.id.new1, "abc789");
		type(c, R.id.new2, "abc789");
		click(c, "确认修改");
		assertTrue(waitUntil(() -> "原密码错误".equals(toast())));
		type(c, R.id.old, "123456");
		// new1 keeps its earlier value and only new2 is retyped, so the two new passwords differ
		// in a single character.
		type(c, R.id.new2, "abc780");
		click(c, "确认修改");
		assertTrue(waitUntil(() -> "两次输入的新密码不一致".equals(toast())));
		assertFalse(c.isFinishing());
		// The server still holds the original password, so none of the three refused attempts
		// changed it.
		assertEquals("123456", server.user(12).getString("password"));
	}

	/** 个人设置: the camera opens; name, email, handicap and an album picture cropped to 220, uploaded; the server's data shows them. */
	@Test
	public void editProfileWithAvatar() throws Exception {
		click(tab(memberArea(), 3), "个人设置");
		MoreSettingActivity s = (MoreSettingActivity) next();
		assertEquals("张三", text(s, R.id.name));
		assertEquals("18", text(s, R.id.chadian));
		// The current avatar loads asynchronously; its drawable stays null until the download
		// ends.
		assertTrue(waitUntil(() -> s.icon.getDrawable() != null));

		ShadowActivity sa = shadowOf(s);
		s.icon.performClick();
		// Item 0 of the avatar dialog starts the camera and item 1 the album.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, sa.getNextStartedActivityForResult().intent.getAction());
		s.icon.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = sa.getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The album result carries a content URI, and receiving it must start a crop request next.
		sa.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = sa.getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// outputX must be 220; the crop result is then returned as a 220 by 220 bitmap in the
		// "data" extra.
		assertEquals(220, crop.getIntExtra("outputX", 0));
		sa.receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(220, 220, Bitmap.Config.ARGB_8888)));

		type(s, R.id.name, "张三丰");
		type(s, R.id.email, "zsf@example.com");
		type(s, R.id.chadian, "9");
		click(s, "保存");
		assertTrue(waitUntil(() -> s.isFinishing() && "资料已更新".equals(toast())));
		// Logging in again reads the profile as the server now holds it, not the activity's local
		// copy.
		Userinfo me = NetWorkGetter.login("13800000001", "123456");
		assertEquals("张三丰 zsf@example.com 9", me.username + " " + me.email + " " + me.chadian);
		assertTrue(me.touxiangUrl.endsWith("/account/a12.jpg"));
		assertNotNull(tool.getBitmap(me.touxiangUrl));
	}

	/** A5 rule: an empty field is refused and nothing is sent. */
	@Test
	public void profileFieldsMustBeFilled() throws Exception {
		login();
		MoreSettingActivity s = start(MoreSettingActivity.class);
		// Only the email is cleared, so the rule is tested with a single empty field.
		type(s, R.id.email, "");
		click(s, "保存");
		assertTrue(waitUntil(() -> "必填项不能为空".equals(toast())));
		assertFalse(s.isFinishing());
		assertEquals("zhangsan@example.com", server.user(12).getString("email"));
	}

	/** A cancelled camera opens no crop; a handicap that fits no int is asked for again and not sent. */
	@Test
	public void cancelledCameraAndTooLargeHandicap() throws Exception {
		login();
		MoreSettingActivity s = start(MoreSettingActivity.class);
		ShadowActivity sa = shadowOf(s);
		s.icon.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The camera returns RESULT_CANCELED with no data; assertNull then proves no crop activity
		// was requested.
		sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertNull(sa.getNextStartedActivityForResult());
		// Eleven nines exceed Integer.MAX_VALUE (2147483647), so the value cannot be read as an
		// int and the handicap prompt must appear instead of a crash.
		type(s, R.id.chadian, "99999999999");
		click(s, "保存");
		assertTrue(waitUntil(() -> "请输入差点".equals(toast())));
		assertFalse(s.isFinishing());
		// The server keeps 18, the handicap shown when the screen loaded.
		assertEquals(18, server.user(12).getInt("chadian"));
	}

	/** 申请VIP卡: the phone hint comes from uidtomobile, the date from the picker; the application is stored. */
	@Test
	public void applyForVipCard() throws Exception {
		click(tab(memberArea(), 3), "申请VIP卡");
		MoreApplyvipActivity v = (MoreApplyvipActivity) next();
		EditText phone = v.findViewById(R.id.phone);
		// The hint arrives after the uidtomobile lookup; String.valueOf turns a missing hint into
		// "null", so the comparison fails rather than throws.
		assertTrue(waitUntil(() -> "13800000001".equals(String.valueOf(phone.getHint()))));
		Button date = v.findViewById(R.id.date);
		Calendar c = Calendar.getInstance();
		// The default label is today's date; Calendar.MONTH is zero-based, hence the plus one.
		assertEquals(c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DATE) + "日", date.getText().toString());
		date.performClick();
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate also takes a zero-based month, so 4 appears as 5 in the label checked next.
		d.updateDate(2024, 4, 20);
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(() -> "2024年5月20日".equals(date.getText().toString())));

		click(v, "提交");
		assertEquals("必填项不能为空", toast());
		type(v, R.id.card, "VIP0808");
		click(v, "提交");
		assertTrue(waitUntil(() -> toast().startsWith("申请已提交")));
		// The stored application keeps the uid, the card, the phone from the hint and the chosen
		// date in the label's format.
		JSONObject a = server.list("vip_applications").getJSONObject(0);
		assertEquals("12 VIP0808 13800000001 2024年5月20日",
				a.getInt("uid") + " " + a.getString("card") + " " + a.getString("phone") + " " + a.getString("intime"));
	}

	/** A card number with a space, '&' and Chinese reaches the club as typed. */
	@Test
	public void vipCardNumberIsSentAsTyped() throws Exception {
		click(tab(memberArea(), 3), "申请VIP卡");
		MoreApplyvipActivity v = (MoreApplyvipActivity) next();
		assertTrue(waitUntil(() -> "13800000001".equals(String.valueOf(((EditText) v.findViewById(R.id.phone)).getHint()))));
		// A space, an '&' and non-ASCII text change or split a form value that is sent without
		// encoding; the stored card must equal the typed one.
		type(v, R.id.card, "VIP 08&08 金卡");
		click(v, "提交");
		assertTrue(waitUntil(() -> toast().startsWith("申请已提交")));
		assertEquals("VIP 08&08 金卡", server.list("vip_applications").getJSONObject(0).getString("card"));
	}
}
