/*
 * Drives the login and registration screens from end to end against the test server. Each test
 * types into fields, clicks buttons by their label, waits for the reply, and then checks toasts,
 * started activities and services, and the records the server stored. The assertions read static
 * state from the base class, such as user.my and server. The first test clears user.my itself to
 * exercise the remembered login.
 */
package com.ralmeria.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.lornenex.push.PushService;
import com.ralmeria.R;
import com.ralmeria.WelcomeActivity;
import com.ralmeria.home.MeiLanHuActivity;
import com.ralmeria.member.HomeMemberActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AccountTestBase {

	/** The member hotspot asks for login; remembered, it opens the member area, starts push, and logs in by itself next time. */
	@Test
	public void memberHotspotLogsInAndRemembers() throws Exception {
		MeiLanHuActivity home = start(MeiLanHuActivity.class);
		ImageView img = home.findViewById(R.id.image_main);
		// Hotspot positions are given against a width of 720 and scaled to the image as drawn. At
		// width 1080, k is 1.5 and the touch lands at (150, 900).
		float k = img.getWidth() / 720f;
		long t = SystemClock.uptimeMillis();
		// A lone ACTION_UP is sent with no ACTION_DOWN before it. In this test that is enough to
		// open the login screen, which next() then returns.
		img.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100 * k, 600 * k, 0));
		LoginActivity a = (LoginActivity) next();
		type(a, R.id.user_login_username, "13800000001");
		type(a, R.id.user_login_password, "123456");
		// Ticking this box is what lets the second half of the test find the password filled in
		// again.
		click(a, "记住密码");
		click(a, "登录");
		assertTrue(waitUntil(a::isFinishing));
		assertEquals(12, user.my.uid);
		assertEquals("登录成功", toast());
		Application app = RuntimeEnvironment.getApplication();
		// The uid is read with 0 as the default, so a push service started without it fails the
		// comparison with 12 instead of throwing.
		assertEquals(12, shadowOf(app).getNextStartedService().getIntExtra(PushService.uid_key, 0));
		assertEquals(HomeMemberActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// The session is dropped but the remembered details stay. A fresh LoginActivity has to
		// fill in the password and log in without a click.
		user.my = null;
		LoginActivity again = start(LoginActivity.class);
		assertEquals("123456", text(again, R.id.user_login_password));
		assertTrue(waitUntil(() -> user.my != null && again.isFinishing()));
	}

	/** A wrong password shows the server's message and keeps the screen. */
	@Test
	public void wrongPasswordShowsServerMessage() throws Exception {
		LoginActivity a = start(LoginActivity.class);
		type(a, R.id.user_login_username, "13800000001");
		type(a, R.id.user_login_password, "000000");
		click(a, "登录");
		assertTrue(waitUntil(() -> "用户名或密码错误".equals(toast())));
		assertNull(user.my);
		assertFalse(a.isFinishing());
	}

	/** Registering: phone, code sent (countdown), code and name checked, account made; then it logs in. */
	@Test
	public void registerThenLogIn() throws Exception {
		start(WelcomeActivity.class);
		click(start(LoginActivity.class), "注册");
		RegisterActivity r = (RegisterActivity) next();
		type(r, R.id.editText1, "13900000009");
		click(r, "发送验证码");
		Button send = r.findViewById(R.id.send);
		assertTrue(waitUntil(() -> !send.isEnabled() && send.getText().toString().endsWith("秒后重发")));
		assertEquals("验证码已发送", toast());
		// The code is read back from the first SMS the server holds, so the test needs no
		// knowledge of how codes are made.
		type(r, R.id.code, server.list("sms").getJSONObject(0).getString("code"));
		type(r, R.id.name, "赵六");
		click(r, "注册");
		assertTrue(waitUntil(r::isFinishing));
		assertTrue(toast().startsWith("注册成功"));
		JSONObject u = server.userByLogin("13900000009");
		assertEquals("赵六", u.getString("username"));

		LoginActivity a = (LoginActivity) next();
		type(a, R.id.user_login_username, "13900000009");
		// The password typed here is the phone number, so this login only succeeds if registration
		// stored the phone as the account's password.
		type(a, R.id.user_login_password, "13900000009");
		click(a, "登录");
		assertTrue(waitUntil(() -> user.my != null));
		assertEquals(u.getInt("uid"), user.my.uid);
		assertEquals("赵六", user.my.username);
	}

	/** Registering's rules: empty fields; five codes today stop sending; an unchecked code makes no account. */
	@Test
	public void registerRules() throws Exception {
		start(WelcomeActivity.class);
		RegisterActivity r = start(RegisterActivity.class);
		click(r, "发送验证码");
		assertEquals("请输入手机号码", toast());
		click(r, "注册");
		assertEquals("请输入验证码", toast());
		type(r, R.id.code, "123456");
		click(r, "注册");
		assertEquals("请输入真实姓名", toast());

		type(r, R.id.editText1, "13900000009");
		// Five codes dated today in GMT+8 are stored directly, which reaches the daily limit
		// before the click. The date has to match the day the server counts by, or these records
		// would not count toward the limit.
		for (int i = 0; i < 5; i++) {
			server.list("sms").put(new JSONObject().put("phone", "13900000009").put("code", "11111" + i)
					.put("day", java.time.LocalDate.now(java.time.ZoneId.of("GMT+8")).toString()).put("verified", false));
		}
		click(r, "发送验证码");
		assertTrue(waitUntil(() -> toast().endsWith("今天已不能再发送")));
		assertTrue(r.findViewById(R.id.send).isEnabled());

		type(r, R.id.name, "赵六");
		click(r, "注册");
		// No code for this phone was ever verified, so registration is refused and no account is
		// stored.
		assertTrue(waitUntil(() -> "手机号码未通过验证".equals(toast())));
		assertNull(server.userByLogin("13900000009"));
		assertFalse(r.isFinishing());
	}
}
