/*
 * Tests the ticket request flow: the ticket events listed in tab 3 of the game section, and the
 * ticket screen GameTicketDetailActivity with its form, rules and stored QR. phone() runs around
 * every test. It removes any QR kept from an earlier run and sets the device id that the server
 * records as sn. ticketRow() opens a row's ticket screen and waits for the server's ticket list.
 * Assertions check toasts, the screen's fields and the server's "ticket_applications" list.
 */
package com.ralmeria.game.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.NetWork.support.JsonGetSelect_event_all;
import com.ralmeria.R;
import com.ralmeria.game.GameApplyTest;
import com.ralmeria.game.HomeGameActivity;

import java.io.File;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GameTicketTest extends AppTestBase {
	/**
	 * The QR file for event 21 in the current year, which the screen keeps and reads back.
	 */
	static final File QR = new File("/sdcard/lornenex/ticket_" + Calendar.getInstance().get(Calendar.YEAR) + "_21");

	@Before
	@After
	public void phone() {
		// The file is deleted before its folders, because a folder that still holds files is not
		// deleted.
		QR.delete();
		new File("/sdcard/lornenex").delete();
		new File("/sdcard").delete();
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("860000000000021");
	}

	/** Taps tab 索取门票, then row n; returns the ticket screen once the server has answered. */
	GameTicketDetailActivity ticketRow(int n) throws Exception {
		// Tab 3 lists four ticket events.
		ListView lv = (ListView) GameApplyTest.tab(3).findViewById(R.id.listView1);
		assertTrue(waitUntil(() -> lv.getCount() == 4));
		lv.performItemClick(null, n, n);
		GameTicketDetailActivity d = (GameTicketDetailActivity) next();
		// ticketList is set once the server has answered.
		assertTrue(waitUntil(() -> d.ticketList != null));
		return d;
	}

	static void type(GameTicketDetailActivity d, int id, String text) {
		((TextView) d.findViewById(id)).setText(text);
	}

	/** A free ticket requested, the SIM's number standing for an empty phone; its QR and name are shown, kept on the device and shown again. */
	@Test
	public void requestTicketAndShowItAgain() throws Exception {
		// With the phone field left empty, this SIM number is used instead.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setLine1Number("13900000009");
		GameTicketDetailActivity d = ticketRow(0);
		// Two ticket types to choose from.
		assertEquals(2, ((Spinner) d.findViewById(R.id.spinner2)).getCount());
		type(d, R.id.user_name, "赵六");
		type(d, R.id.num, "2");
		d.findViewById(R.id.radio1).performClick();
		// Sending from the phone field submits the form.
		d.phone.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertTrue(waitUntil(() -> d.findViewById(R.id.ticket).isShown() && d.erweima.getDrawable() != null));
		assertEquals("普通票 ×2", ((TextView) d.findViewById(R.id.ticket_name)).getText().toString());
		JSONObject a = server.list("ticket_applications").getJSONObject(0);
		// The stored application holds the name, sex, address, count, the device id as sn and the
		// SIM number as phone.
		assertEquals("赵六|女|看台A区|2|860000000000021|13900000009", a.getString("realname") + "|" + a.getString("sex") + "|"
				+ a.getString("address") + "|" + a.getInt("ticket_nums") + "|" + a.getString("sn") + "|" + a.getString("phone"));
		assertTrue(QR.exists());
		// Started again with the same intent, the screen shows the stored ticket and hides the
		// form.
		GameTicketDetailActivity again = start(GameTicketDetailActivity.class, d.getIntent());
		assertTrue(waitUntil(() -> again.findViewById(R.id.ticket).isShown() && again.erweima.getDrawable() != null));
		assertEquals("普通票 ×2", ((TextView) again.findViewById(R.id.ticket_name)).getText().toString());
		assertEquals(View.GONE, again.findViewById(R.id.info).getVisibility());
	}

	/** Ticket rules: a closed event, an empty phone with no number found, company fields for a company ticket, the server's limit. */
	@Test
	public void ticketRules() throws Exception {
		// Row 3's event has no tickets left, so the screen toasts and finishes.
		GameTicketDetailActivity closed = ticketRow(3);
		assertTrue(GameApplyTest.toast("本场门票已领完"));
		assertTrue(closed.isFinishing());
		GameTicketDetailActivity d = ticketRow(0);
		type(d, R.id.user_name, "赵六");
		type(d, R.id.num, "2");
		// Clicks the button by its text. The phone is empty and no SIM number is set here, so the
		// required-fields toast appears.
		GameApplyTest.click(d.getWindow().getDecorView(), "生成门票");
		assertTrue(GameApplyTest.toast("必填项不能为空"));
		((Spinner) d.findViewById(R.id.spinner2)).setSelection(1);
		assertTrue(waitUntil(() -> d.findViewById(R.id.vip).getVisibility() == View.VISIBLE));
		type(d, R.id.phone, "13900000009");
		type(d, R.id.num, "9");
		// The company fields are still empty, so the same toast appears again.
		GameApplyTest.click(d.getWindow().getDecorView(), "生成门票");
		assertTrue(GameApplyTest.toast("必填项不能为空"));
		type(d, R.id.company_name, "某公司");
		type(d, R.id.company_job, "经理");
		type(d, R.id.age, "40");
		GameApplyTest.click(d.getWindow().getDecorView(), "生成门票");
		// A count of 9 goes past the server's limit of 4; nothing is stored and the screen stays.
		assertTrue(GameApplyTest.toast("每人限领4张"));
		assertFalse(d.isFinishing());
		assertEquals(0, server.list("ticket_applications").length());
	}

	/** Offline: the ticket list could not be had; sending from the phone field says so and keeps the screen. */
	@Test
	public void sendWithoutTicketList() throws Exception {
		ListView lv = (ListView) GameApplyTest.tab(3).findViewById(R.id.listView1);
		assertTrue(waitUntil(() -> lv.getCount() == 4));
		// Stopped after the list loads, so the ticket screen's own fetch fails.
		server.stop();
		lv.performItemClick(null, 0, 0);
		GameTicketDetailActivity d = (GameTicketDetailActivity) next();
		assertTrue(GameApplyTest.toast("无法连接服务器"));
		// Without a ticket list, sending gives the connection failure and keeps the screen.
		d.phone.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertTrue(GameApplyTest.toast("连接服务器失败"));
		assertFalse(d.isFinishing());
	}

	/** GameTicketActivity, run as a tab of the game section: its events lead to the same ticket screen. */
	@Test
	public void ticketEventListOpensTicketScreen() throws Exception {
		HomeGameActivity h = (HomeGameActivity) GameApplyTest.tab(0).getParent();
		// Started inside the game section's local activity manager under the id "ticket", so it
		// runs as a tab there.
		h.getLocalActivityManager().startActivity("ticket", new Intent(h, GameTicketActivity.class));
		GameTicketActivity t = (GameTicketActivity) h.getLocalActivityManager().getActivity("ticket");
		assertEquals("索取门票", ((TextView) h.findViewById(R.id.title)).getText().toString());
		assertTrue(waitUntil(() -> t.adapter1 != null && t.list.get(1).field_event_logo != null));
		// A row gives name, date and an empty line.
		assertEquals("邀请赛门票\n2024-09-01\n\n", texts(t.adapter1.getView(1, null, t.lv)));
		t.lv.performItemClick(null, 0, 0);
		GameTicketDetailActivity d = (GameTicketDetailActivity) next();
		// Row 0 passes event 21 and its ad file to the ticket screen.
		assertEquals(21, d.event_id);
		assertEquals("http://img.golfapp.example/game/gameapply_ad.png", d.ad_file);
		assertTrue(waitUntil(() -> d.ticketList != null));
		assertEquals(2, d.ticketList.list.size());
	}

	/** Ticket events without an ad (an empty or no ad_list) are listed with the others. */
	@Test
	public void ticketEventsWithoutAdAreListed() throws Exception {
		// Both events are parsed, the one with an empty ad_list and the one without it.
		assertEquals(2, JsonGetSelect_event_all.getData("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"event_id\":21,\"ad_list\":[]},{\"event_id\":22}]}")
				.size());
	}
}
