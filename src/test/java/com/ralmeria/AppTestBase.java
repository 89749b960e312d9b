/*
 * Base for the Robolectric tests. Before each test it starts a new StubServer backend and resets
 * the app's static state (Method.BaseUrl, user.my and the JsonGet link-error text), and after each
 * test it stops the server. The static helpers act on screens as a user would: they start
 * activities, follow the intent the app last started, find and click views by text, and read
 * toasts and visible text. waitUntil runs the main looper so that background work can post its
 * results.
 */
package com.ralmeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.NetWork.Method;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.NetWork.support.JsonGet;
import com.ralmeria.R;
import com.ralmeria.user.user;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Starts a fresh stand-in backend for each test and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * The value is read when the class loads, before any test changes it; startServer puts it back
	 * each time so a change made by one test does not carry into the next.
	 */
	static final String BASE_URL = Method.BaseUrl;
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start();
		Method.BaseUrl = BASE_URL;
		// Clears the logged-in user, so each test starts logged out unless it calls login.
		user.my = null;
		// The link-error text, which the app's start (WelcomeActivity) sets before any screen loads.
		JsonGet.jsonget_general_notlink = RuntimeEnvironment.getApplication().getString(R.string.jsonget_general_notlink);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Logs in as the stand-in's user 12 (张三) through the app's own login call, remembered. */
	protected static void login() throws Exception {
		// This goes through the real network call, so the server must already be running, which
		// startServer ensures.
		user.my = NetWorkGetter.login("13800000001", "123456");
		user.my.login_username = "13800000001";
	}

	protected static <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup() runs create, start, postCreate, resume and visible, so the returned activity is
		// on screen.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The activity the app asked to start last, built as the phone would. */
	@SuppressWarnings("unchecked")
	protected static Activity next() throws Exception {
		// Each call consumes the intent it returns, so it is not returned again.
		Intent i = started();
		// The class comes from the intent's component, so the intent must be explicit; the same
		// intent is passed on so its extras reach the activity.
		return start((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
	}

	/** Lets background threads and the main looper run until the condition holds (10 s at most). */
	protected static boolean waitUntil(BooleanSupplier done) throws InterruptedException {
		// 200 rounds with a 50 ms sleep make up the 10 s limit. The check runs right after idle,
		// so a condition that is already true returns at once without sleeping.
		for (int i = 0; i < 200; i++) {
			// idle runs the tasks posted to the main looper, such as results handed back from a
			// background thread.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}

	/** The latest toast's text, trimmed ("" when there is none). */
	protected static String toast() {
		String t = ShadowToast.getTextOfLatestToast();
		return t == null ? "" : t.trim();
	}

	/** The first view of that class (and text, unless null) under v. */
	protected static <T extends View> T find(View v, Class<T> c, String text) {
		// When a text is given, the view is cast to TextView, so text must be null unless c is a
		// TextView type.
		if (c.isInstance(v) && (text == null || ((TextView) v).getText().toString().equals(text))) {
			return c.cast(v);
		}
		// The search is depth-first with children in index order, so the first match in layout
		// order wins.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), c, text);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/** The first TextView (a button too) under v showing exactly that text. */
	protected static TextView find(View v, String text) {
		return find(v, TextView.class, text);
	}

	/** Clicks the shown control of the activity's screen whose text is that label. */
	protected static void click(Activity a, String label) {
		ArrayList<View> views = new ArrayList<View>();
		// findViewsWithText matches substrings and ignores case, so the loop checks for exact text
		// and for clickability. If nothing matches, the test fails with the label as its message.
		a.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
		for (View v : views) {
			if (v.isClickable() && label.equals(((TextView) v).getText().toString())) {
				v.performClick();
				return;
			}
		}
		fail(label);
	}

	/** The intent the app asked to start last (not built). */
	protected static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Taps the phone number that the view's autoLink made a link of; returns what the dialer is asked to open. */
	protected static String dialed(TextView v) {
		((Spanned) v.getText()).getSpans(0, v.length(), URLSpan.class)[0].onClick(v);
		// Clicking a phone link starts an ACTION_VIEW intent with a tel: URI; the action and the
		// data are returned joined by a space.
		Intent i = started();
		return i.getAction() + " " + i.getData();
	}

	/** Chooses tab i of a section through its indicator; returns that tab's activity. */
	protected static Activity tab(TabActivity h, int i) {
		// Clicking the indicator switches tabs as a tap would; with HostGlue's shadows the tab's
		// activity really starts.
		h.getTabWidget().getChildTabViewAt(i).performClick();
		return h.getCurrentActivity();
	}

	/** The pull list's footer control (load more), as the user taps it at the list's end. */
	protected static View footer(ListView lv) {
		// The adapter's last item is taken as the footer, fetched with a null convertView, so the
		// list must have its footer added.
		return lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).findViewById(R.id.xlistview_footer_content);
	}

	/** Every text the view tree shows, one per line (nothing from hidden views). */
	protected static String texts(View v) {
		StringBuilder sb = new StringBuilder();
		// A hidden view hides all its children, so the walk stops here for the whole subtree.
		if (v.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	/** In a 140-character comment dialog, types 139 characters, then 2 more at the start: -1 left, and sending is refused. */
	protected static void overlongAtStart(AlertDialog d) {
		EditText e = find(d.getWindow().getDecorView(), EditText.class, null);
		// 139 plus 2 makes 141 characters, one over the limit, so the title counter must read -1;
		// inserting at the start checks that the counter follows edits made anywhere.
		e.setText("x".repeat(139));
		e.getText().insert(0, "好球");
		assertEquals("还可以输入-1字", ((ShadowAlertDialog) shadowOf(d)).getTitle().toString());
		// After the main looper runs the click's work, sending must be refused with the toast.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("字数不能超过140字", toast());
	}
}
