/*
 * Drives the push flow end to end: messages put into the backend's push_messages list are polled
 * by PushService, posted through the shadow NotificationManager and opened by tapping. The
 * push_dir preferences carry state between polls, with uid saying whose messages to fetch and new
 * holding the highest message id seen. Each test builds the service as the system would, then uses
 * waitUntil, because the poll's results arrive later than the call that starts it.
 */
package com.lornenex.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.ralmeria.AppTestBase;
import com.ralmeria.WelcomeActivity;
import com.ralmeria.game.ScoreLive.ScoreLiveDetailActivity;
import com.ralmeria.member.more.Message.MessageActivity;
import com.ralmeria.news.NewsDetailActivity;
import com.ralmeria.user.user;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushTest extends AppTestBase {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * This is the same preferences file the service writes, so the test can read back the mark it
	 * saved.
	 */
	final SharedPreferences sp = app.getSharedPreferences("push_dir", 0);
	final ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	/** The club sends uid a message (stored in the stand-in). */
	void send(int id, int uid, String action, int target) throws Exception {
		// n_extras carries the action and the id that decide which screen a tap opens; for
		// example, blog_detail with id 300.
		server.list("push_messages").put(new JSONObject().put("message_id", id).put("uid", uid).put("n_title", "通知")
				.put("n_content", "消息" + id).put("n_extras", new JSONObject().put("action", action).put("id", target)
						.put("title", "")));
	}

	/** Runs the service the app last asked to start, as the phone would. */
	void runStartedService() {
		// getNextStartedService takes the intent the app passed to startService, so each call
		// consumes one start; startCommand(0, 1) delivers it with start id 1.
		Robolectric.buildService(PushService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
	}

	/** After login the first poll only records the newest message; the next poll notifies each newer one and a tap opens its target. */
	@Test
	public void pollNotifiesNewMessagesAndTapOpensTarget() throws Exception {
		login();
		PushInit.startPushService(app, user.my.uid); // as LoginActivity does on success
		runStartedService();
		// The first poll only sets new to 18, the newest id already on the backend, and posts
		// nothing, so older messages are not notified after login.
		assertTrue(waitUntil(() -> sp.getInt("new", 0) == 18));
		assertEquals(0, nm.size());

		send(20, 12, "blog_detail", 300);
		send(21, 12, "mathcenter", 5);
		send(22, 12, "system_msg", 0);
		// Message 23 belongs to uid 34, not the logged-in 12, so only three notices are expected.
		send(23, 34, "system_msg", 0);
		// The service is built without an intent and only created, so the poll has to start from
		// onCreate and take the uid from push_dir.
		Robolectric.buildService(PushService.class).create(); // the next poll: the service restarted by the system
		assertTrue(waitUntil(() -> nm.size() == 3 && sp.getInt("new", 0) == 22)); // the mark is saved after the notices
		assertEquals(22, sp.getInt("new", 0));
		// Notification ids equal message ids, and the ticker shows n_content.
		assertEquals("消息20", nm.getNotification(20).tickerText.toString());

		start(WelcomeActivity.class); // the app is open
		Class<?>[] opens = { NewsDetailActivity.class, ScoreLiveDetailActivity.class, MessageActivity.class };
		// Ids 20 to 22 map to opens[0] to opens[2]: blog_detail opens the news detail, mathcenter
		// the live score, and system_msg the message list.
		for (int id = 20; id <= 22; id++) {
			Intent tap = shadowOf(nm.getNotification(id).contentIntent).getSavedIntent();
			// The saved tap intent is given to NotifReciver, which must start the target screen
			// and cancel the notice, as the assertNull below checks.
			Intent to = shadowOf(start(NotifReciver.class, tap)).getNextStartedActivity();
			assertEquals(opens[id - 20].getName(), to.getComponent().getClassName());
			assertNull(nm.getNotification(id));
		}
	}

	/** After a reboot the receiver restarts the service, which goes on polling for the saved uid. */
	@Test
	public void bootRestartsPolling() throws Exception {
		// Only the saved preferences survive a reboot; with uid 12 and mark 18, message 20 counts
		// as new.
		sp.edit().putInt("uid", 12).putInt("new", 18).commit(); // 张三 logged in before the reboot
		send(20, 12, "blog_detail", 300);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Running the main looper lets the boot receiver handle the broadcast and ask for the
		// service to start.
		shadowOf(Looper.getMainLooper()).idle();
		runStartedService();
		assertTrue(waitUntil(() -> nm.getNotification(20) != null));
		// Starting from boot keeps the saved uid instead of resetting it.
		assertEquals(12, sp.getInt("uid", -1));
	}

	/** A message that carries no extras is notified like the others, and the poll goes on. */
	@Test
	public void messageWithoutExtrasIsNotified() throws Exception {
		sp.edit().putInt("uid", 12).putInt("new", 18).commit();
		// This message has no n_extras at all, unlike those built by send; the poll must still
		// post it and move the mark to 20.
		server.list("push_messages").put(new JSONObject().put("message_id", 20).put("uid", 12).put("n_title", "通知")
				.put("n_content", "消息20"));
		Robolectric.buildService(PushService.class).create();
		assertTrue(waitUntil(() -> nm.getNotification(20) != null && sp.getInt("new", 0) == 20));
	}
}
