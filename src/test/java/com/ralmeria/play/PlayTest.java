/*
 * Robolectric tests of the play section's tabs: booking notes, the caddie list and its booking
 * screen, the food menu with its order and pay screens, and the map. Each test opens a tab through
 * tab(), waits on the stub server's answers with waitUntil and shown(), then clicks through and
 * checks toasts, started intents and what the server stored. pick(), tap() and bookingScreen()
 * drive the date and time dialogs, the dish count buttons and the caddie book buttons. The food
 * cart lives in static state on PlayDiancan, so emptyCart() clears it before every test.
 */
package com.ralmeria.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.R;
import com.ralmeria.user.LoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import stubserver.StubServer;

/** Tall screen, so whole lists are laid out. */
@Config(qualifiers = "h2000dp")
public class PlayTest extends AppTestBase {

	/**
	 * The cart and its price are static on PlayDiancan and outlive a test, so counts or a total
	 * left by an earlier order would change the sums asserted here.
	 */
	@Before
	public void emptyCart() {
		PlayDiancan.clear();
		PlayDiancan.price = null;
	}

	/** Opens the play section and taps tab i; returns the tab's activity. */
	static Activity tab(int i) {
		return tab(start(HomePlayActivity.class), i);
	}

	static String shown(Activity a) {
		// The screen's texts joined by newlines in view order, so an assertion can match a label,
		// its value and neighbouring rows as one string.
		return texts(a.getWindow().getDecorView());
	}


	/** The booking notes and both booking phones, appended to their labels. */
	@Test
	public void bookingInfoAndPhones() throws Exception {
		Activity a = tab(0);
		// 取消规则 is waited for, and the reads below assume the rest of the page has loaded once it
		// shows.
		assertTrue(waitUntil(() -> shown(a).contains("取消规则")));
		String s = shown(a);
		assertTrue(s.contains("订场须知\n请提前一天预订，每组最多四人。"));
		assertTrue(s.contains("会员订场电话：0755-86001111"));
		assertTrue(s.contains("非会员订场电话：0755-86002222"));
		// The title sits on the hosting parent activity, not on the tab's own activity.
		assertEquals("订场", ((TextView) a.getParent().findViewById(R.id.title)).getText().toString());
	}

	/** Caddies with photos, five a page, the footer loads the next; a search filters from page 1. */
	@Test
	public void caddiesPageAndSearch() throws Exception {
		Activity a = tab(1);
		ListView lv = a.findViewById(R.id.xListView);
		// The name 王芳 is a TextView two levels below its row, so the row's icon is reached through
		// getParent() twice; a BitmapDrawable there means the photo has loaded.
		assertTrue(waitUntil(() -> shown(a).contains("赵敏") && find(lv, "王芳") != null
				&& ((ImageView) ((View) find(lv, "王芳").getParent().getParent()).findViewById(R.id.icon))
						.getDrawable() instanceof BitmapDrawable));
		// 王丽 is not on the first page of five.
		assertFalse(shown(a).contains("王丽"));
		// A failed load more gives its page back and stops loading, so the next pull asks page 2 again.
		server.stop();
		footer(lv).performClick();
		assertTrue(waitUntil(() -> "无法连接服务器".equals(toast())));
		// A fresh stub server is put in the field, and the second footer click gets page 2 with
		// 王丽.
		server = StubServer.start();
		footer(lv).performClick();
		assertTrue(waitUntil(() -> shown(a).contains("王丽")));
		((EditText) a.findViewById(R.id.search_et)).setText("王");
		click(a, "搜索");
		// The search reloads from page 1 with the filter; with 王, only names containing it stay,
		// so 李娜 goes.
		assertTrue(waitUntil(() -> !shown(a).contains("李娜")));
		assertTrue(shown(a).contains("王芳") && shown(a).contains("王丽"));
		((EditText) a.findViewById(R.id.search_et)).setText("016");
		click(a, "搜索");
		// 016 keeps 王丽 but drops 王芳, so the filter also matches a field other than the name.
		assertTrue(waitUntil(() -> !shown(a).contains("王芳") && shown(a).contains("王丽")));
	}

	/** The caddie list opened without a connection loads its first page on a pull up once online. */
	@Test
	public void caddiesLoadOnPullUpOnceOnline() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network while the tab opens, no first page is loaded; the network is
		// restored right after.
		shadowOf(cm).setActiveNetworkInfo(null);
		Activity a = tab(1);
		shadowOf(cm).setActiveNetworkInfo(online);
		ListView lv = a.findViewById(R.id.xListView);
		long t = SystemClock.uptimeMillis();
		// A drag from y 1000 up to y 400, 600 pixels with all events at one time, pulls the list
		// up past its end, which asks for the first page now that the network is back.
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 400, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
		assertTrue(waitUntil(() -> shown(a).contains("赵敏")));
	}

	/** Opens the caddie list and taps the nth row's book button; returns the booking screen. */
	static Activity bookingScreen(int n) throws Exception {
		Activity a = tab(1);
		ListView lv = a.findViewById(R.id.xListView);
		// Child 0 is not a caddie row (bookingScreen(1) taps child 2 and gets the second caddie),
		// so the nth caddie, counted from 0, is child n+1, and the wait needs more than n+1
		// children.
		assertTrue(waitUntil(() -> lv.getChildCount() > n + 1));
		lv.getChildAt(n + 1).findViewById(R.id.order).performClick();
		return next();
	}

	static void pick(Activity a, int y, int m, int d, int h, int min) throws Exception {
		// The date dialog opens from the data view and the time dialog from the time view, each
		// confirmed as the latest dialog. m is given 1-based and passed as m - 1 because the
		// picker counts months from 0, so 3 becomes 2.
		a.findViewById(R.id.data).performClick();
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(y, m - 1, d);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		a.findViewById(R.id.time).performClick();
		((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(h, min);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the main looper's queued work so the picked values are in the two views before the
		// caller reads them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A logged-in user books the second caddie at a picked date and time. */
	@Test
	public void bookCaddie() throws Exception {
		login();
		Activity o = bookingScreen(1);
		// The caddie number and name show this is the second row's caddie.
		assertTrue(shown(o).contains("002\n") && shown(o).contains("李娜"));
		pick(o, 2024, 3, 5, 9, 5);
		assertEquals("2024年3月5日", ((TextView) o.findViewById(R.id.data)).getText().toString());
		// Minutes are not padded: 9 and 5 give 9:5, and the stored teetime is the same.
		assertEquals("9:5", ((TextView) o.findViewById(R.id.time)).getText().toString());
		click(o, "确认预约");
		assertTrue(waitUntil(o::isFinishing));
		assertEquals("预约成功", toast());
		// Index 1 because the server already holds one order; the new one is for caddie 2, booked
		// by uid 12.
		JSONObject b = server.data.getJSONArray("play_caddie_orders").getJSONObject(1);
		assertEquals("{\"qiutong_id\":2,\"uid\":12,\"order_date\":\"2024年3月5日\",\"teetime\":\"9:5\"}", b.toString());
	}

	/** Booking asks for login first; a slot already taken shows the server's message and stays. */
	@Test
	public void caddieBookingNeedsLoginAndFreeSlot() throws Exception {
		Activity o = bookingScreen(0);
		click(o, "确认预约");
		// Without a login, the confirm only starts the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(o).getNextStartedActivity().getComponent().getClassName());
		login();
		// That 9:00 slot is already taken in the server's data, so the booking is refused with the
		// server's message, the screen stays open and the order count stays at 1.
		pick(o, 2024, 3, 5, 9, 0);
		click(o, "确认预约");
		assertTrue(waitUntil(() -> "该球童这个时间已被预约".equals(toast())));
		assertFalse(o.isFinishing());
		assertEquals(1, server.data.getJSONArray("play_caddie_orders").length());
	}

	/** The menu by category; group 0 opens with photos, another group loads when opened, a dish shows big. */
	@Test
	public void menuByCategory() throws Exception {
		Activity a = tab(2);
		ExpandableListView lv = a.findViewById(R.id.expandableListView);
		// More than three children means the first group is open up to the next group's header,
		// and its first dish photo is checked as loaded.
		assertTrue(waitUntil(() -> lv.getChildCount() > 3
				&& ((ImageView) lv.getChildAt(1).findViewById(R.id.menu_photo)).getDrawable() instanceof BitmapDrawable));
		assertTrue(shown(a).contains("在会所餐厅用餐，请填写用餐人数\n"));
		assertTrue(shown(a).contains("热菜\n宫保鸡丁\n38元\n-\n0\n+\n清蒸鲈鱼\n88元\n-\n0\n+\n饮料\n"));
		// Child 3 is the 饮料 group header, after 热菜 and its two dishes; clicking it opens the
		// group, whose dishes load only then.
		lv.performItemClick(lv.getChildAt(3), 3, 3);
		assertTrue(waitUntil(() -> shown(a).contains("饮料\n柠檬茶\n15元")));
		// Child 4, now 柠檬茶, opens the big picture screen.
		lv.performItemClick(lv.getChildAt(4), 4, 0);
		Activity big = next();
		assertTrue(waitUntil(() -> ((ImageView) big.findViewById(R.id.icon)).getDrawable() instanceof BitmapDrawable));
		assertEquals("柠檬茶", ((TextView) big.findViewById(R.id.name)).getText().toString());
		lv.getChildAt(1).findViewById(R.id.menu_photo).performClick();
		// Tapping the row's photo starts a screen with the large image's url as an extra.
		assertEquals("http://img.golfapp.example/play/play_m1l.png", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
		((android.widget.Spinner) a.findViewById(R.id.spinner)).setSelection(1);
		// Spinner entry 1 swaps the menu for the 便当 categories, and 热菜 disappears.
		assertTrue(waitUntil(() -> shown(a).contains("便当\n鸡腿便当") && !shown(a).contains("热菜")));
	}

	/** A dish whose big picture the server lacks still ends the loading overlay. */
	@Test
	public void missingBigPictureEndsLoading() throws Exception {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PlayDiancanBigActivity.class);
		Activity big = start(PlayDiancanBigActivity.class, i.putExtra("url", "http://img.golfapp.example/play/none.png"));
		ShadowWindowManagerImpl wm = Shadow.extract(big.getSystemService(Context.WINDOW_SERVICE));
		// The loading overlay is a ProgressBar added to the window manager rather than to the
		// activity's layout, so the window manager's views are polled until none of them is one.
		assertTrue(waitUntil(() -> wm.getViews().stream().noneMatch(v -> v instanceof ProgressBar)));
	}

	static void tap(ListView lv, String row, int id) {
		// Idling first runs pending list updates, so the row found is current; the button is
		// looked up in the row, two parents above the name text.
		shadowOf(Looper.getMainLooper()).idle();
		((View) find(lv, row).getParent().getParent()).findViewById(id).performClick();
	}

	/** Dishes added and taken out, the count badge locks the category, the order is sent. */
	@Test
	public void orderFood() throws Exception {
		login();
		Activity a = tab(2);
		ExpandableListView lv = a.findViewById(R.id.expandableListView);
		assertTrue(waitUntil(() -> find(lv, "清蒸鲈鱼") != null));
		tap(lv, "宫保鸡丁", R.id.jia);
		tap(lv, "宫保鸡丁", R.id.jia);
		tap(lv, "清蒸鲈鱼", R.id.jia);
		tap(lv, "清蒸鲈鱼", R.id.jia);
		tap(lv, "清蒸鲈鱼", R.id.jian);
		shadowOf(Looper.getMainLooper()).idle();
		// The taps leave 宫保鸡丁 at 2 and 清蒸鲈鱼 at 2 - 1 = 1; the badge counts all dishes, 3.
		assertTrue(shown(a).contains("宫保鸡丁\n38元\n-\n2\n+\n清蒸鲈鱼\n88元\n-\n1\n+"));
		assertEquals("3", ((TextView) a.findViewById(R.id.num)).getText().toString());
		// Once dishes are chosen, the category spinner is locked.
		assertFalse(a.findViewById(R.id.spinner).isEnabled());
		((EditText) a.findViewById(R.id.people_nums)).setText("4");
		((EditText) a.findViewById(R.id.phone)).setText("13900000000");
		click(a, "已选菜品");
		Activity pay = next();
		// 2 × 38 + 88 = 164.
		assertTrue(shown(pay).contains("￥164"));
		ListView plv = pay.findViewById(R.id.listView);
		shadowOf(Looper.getMainLooper()).idle();
		((View) find(plv, "宫保鸡丁").getParent()).findViewById(R.id.jian).performClick();
		// After one 宫保鸡丁 is taken out on the pay screen, the total is 38 + 88 = 126.
		assertTrue(shown(pay).contains("￥126"));
		click(pay, "提交订单");
		assertTrue(waitUntil(pay::isFinishing));
		assertEquals("下单成功，共126元", toast());
		JSONObject o = server.data.getJSONArray("play_food_orders").getJSONObject(0);
		// menu_list has one entry per dish, 2, not one per item.
		assertEquals("12 1 4 13900000000 126 2", o.getString("uid") + " " + o.getString("menu_type") + " "
				+ o.getString("people_nums") + " " + o.getString("phone") + " " + o.getInt("total") + " "
				+ o.getJSONArray("menu_list").length());
	}

	/** Straight to pay needs the party size; delivery needs a phone; sending needs a login. */
	@Test
	public void foodOrderChecks() throws Exception {
		Activity a = tab(2);
		((android.widget.Spinner) a.findViewById(R.id.spinner)).setSelection(1);
		ExpandableListView lv = a.findViewById(R.id.expandableListView);
		assertTrue(waitUntil(() -> find(lv, "鸡腿便当") != null));
		tap(lv, "鸡腿便当", R.id.jia);
		click(a, "直接下单");
		assertEquals("必填项不能为空", toast());
		((EditText) a.findViewById(R.id.people_nums)).setText("8");
		click(a, "直接下单");
		// With the party size filled, the pay screen starts and asks for the phone.
		next();
		assertEquals("请填写手机号", toast());
		((EditText) a.findViewById(R.id.phone)).setText("13900000000");
		click(a, "直接下单");
		Activity pay = next();
		// With the phone set, the pay screen asks for a login, and the server stores no food
		// order.
		assertEquals(LoginActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
		assertFalse(server.data.has("play_food_orders"));
	}

	/** The map button opens a map app at the club. */
	@Test
	public void mapOpensMapApp() throws Exception {
		Activity a = tab(4);
		click(a, "打开地图");
		// The map intent is started from the application context, so it is read from the
		// application's shadow.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		// Decoded so the club name compares as plain text.
		assertEquals("geo:0,0?q=高尔夫俱乐部", android.net.Uri.decode(i.getData().toString()));
	}
}
