/*
 * Tests the ticket list and the sponsor registration form in BMWDetailActivity. list opens the
 * ticket tab and waits for its four rows, and form opens the next started screen and waits for
 * spinner5's three entries. fill then sets every field in the order the form needs, because the
 * city spinner stays disabled until a province is chosen. The first test checks the row taps and
 * the stored registration; the second checks what the form refuses before sending.
 */
package com.ralmeria.BMWticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.AppTestBase;
import com.ralmeria.R;
import com.ralmeria.game.GameApplyTest;
import com.ralmeria.user.user;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class BMWDetailTest extends AppTestBase {

	/** Taps tab 索取门票; returns its list once loaded. */
	static BMWListActivity list() throws Exception {
		// Tab index 3 of the main sections is opened through GameApplyTest.tab.
		BMWListActivity l = (BMWListActivity) GameApplyTest.tab(3);
		assertTrue(waitUntil(() -> l.adapter != null && l.adapter.getCount() == 4));
		return l;
	}

	static BMWDetailActivity form() throws Exception {
		BMWDetailActivity d = (BMWDetailActivity) next();
		// Three entries in spinner5 mean its list has loaded; a selection made earlier would have
		// nothing to pick.
		assertTrue(waitUntil(() -> ((Spinner) d.findViewById(R.id.spinner5)).getCount() == 3));
		return d;
	}

	static void pick(BMWDetailActivity d, int id, int position) throws Exception {
		((Spinner) d.findViewById(id)).setSelection(position);
		// An always-true condition makes waitUntil a single idle of the main looper, so the
		// selection's listener runs before the next step.
		waitUntil(() -> true);
	}

	/** Fills every field (province before city), all but the statement box. */
	static void fill(BMWDetailActivity d, String phone) throws Exception {
		pick(d, R.id.spinner1, 1);
		int[] ids = { R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6 };
		String[] texts = { "赵", "六", phone, "zl@example.com", "长安街1号", "100000" };
		for (int i = 0; i < ids.length; i++) {
			((TextView) d.findViewById(ids[i])).setText(texts[i]);
		}
		pick(d, R.id.spinner5, 1);
		// The city spinner is enabled only once the province's cities have loaded, so spinner6
		// can't be picked before this.
		assertTrue(waitUntil(() -> d.findViewById(R.id.spinner6).isEnabled()));
		pick(d, R.id.spinner6, 2);
		for (int id : new int[] { R.id.spinner7, R.id.spinner8, R.id.spinner9, R.id.spinner10 }) {
			pick(d, id, 1);
		}
		// performClick toggles a checkbox, so calling fill twice on the same form would uncheck
		// these two.
		d.findViewById(R.id.checkBox3).performClick();
		d.findViewById(R.id.checkBox5).performClick();
	}

	/** Ticket rows by status (web page, sponsor form), and the sponsor form sent, stored, its result shown. */
	@Test
	public void sponsorFormFromTheTicketList() throws Exception {
		// user.w is the width that the web page URL carries, so 480 gives "?width=480".
		user.w = 480;
		ListView lv = (ListView) list().findViewById(R.id.listView1);
		// Row 1 opens AddActivity with the ticket's web page, and row 2 opens the form.
		lv.performItemClick(null, 1, 1);
		Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(AddActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://www.golfapp.example/page/ticket22.html?width=480", web.getStringExtra("url"));
		lv.performItemClick(null, 2, 2);
		BMWDetailActivity d = form();
		fill(d, "13900000009");
		// checkBox2 is the statement acceptance that fill leaves unchecked.
		d.findViewById(R.id.checkBox2).performClick();
		GameApplyTest.click(d.getWindow().getDecorView(), "提交");
		// A successful send finishes the form and starts the result screen, whose message opens
		// with editText1's value.
		assertTrue(waitUntil(() -> d.isFinishing()));
		BMWResultActivity r = (BMWResultActivity) next();
		assertEquals("赵先生，登记成功，感谢您的参与", ((TextView) r.findViewById(R.id.message)).getText().toString());
		JSONObject reg = server.list("bmw_regs").getJSONObject(0);
		// The stored fields are joined with | so that one assert shows them all; province and city
		// hold the names picked in spinner5 and spinner6, and the key bwm_cars is used as the
		// server stores it.
		assertEquals("北京|西城区|10月18日,10月20日|1|BMW 1系|13900000009", reg.getString("province") + "|" + reg.getString("city") + "|"
				+ reg.getString("watch_date") + "|" + reg.getString("is_owners") + "|" + reg.getString("bwm_cars") + "|" + reg.getString("phone"));
	}

	/** Sponsor form rules: the statement dialog, a missing field named, the statement box required, a phone already registered. */
	@Test
	public void sponsorFormRules() throws Exception {
		// The BMW登记 button on the list opens the same form as row 2.
		GameApplyTest.click(list().getWindow().getDecorView(), "BMW登记");
		BMWDetailActivity d = form();
		GameApplyTest.click(d.getWindow().getDecorView(), "数据使用声明");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		dialog.findViewById(R.id.x).performClick();
		assertFalse(dialog.isShowing());
		// Sending an empty form stops at the first required field, which the toast names.
		GameApplyTest.click(d.getWindow().getDecorView(), "提交");
		assertTrue(GameApplyTest.toast("请检查您输入的信息,称谓不能为空."));
		fill(d, "13900000009");
		((TextView) d.findViewById(R.id.editText6)).setText("");
		GameApplyTest.click(d.getWindow().getDecorView(), "提交");
		assertTrue(GameApplyTest.toast("请检查您输入的信息,邮政编码不能为空."));
		((TextView) d.findViewById(R.id.editText6)).setText("100000");
		GameApplyTest.click(d.getWindow().getDecorView(), "提交");
		assertTrue(GameApplyTest.toast("请阅读并接受数据使用声明"));
		// A registration with the same phone is stored on the server first, so the refusal comes
		// from the server's answer and the form stays open.
		server.list("bmw_regs").put(new JSONObject().put("phone", "13900000009"));
		((CheckBox) d.findViewById(R.id.checkBox2)).setChecked(true);
		GameApplyTest.click(d.getWindow().getDecorView(), "提交");
		assertTrue(GameApplyTest.toast("该手机号已登记"));
		assertFalse(d.isFinishing());
	}
}
