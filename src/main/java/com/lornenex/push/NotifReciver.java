/*
 * Handles a tap on a push notification, using the extras that PushNotif.getIntent puts on its
 * intent. When PushInit.opened is set, the action picks the screen: the message list, a score
 * detail with id passed as sid, or a news detail with id passed as blogid plus the title.
 * Otherwise WelcomeActivity starts instead. Afterwards the tapped notification is cancelled by its
 * message_id and the activity finishes.
 */
package com.lornenex.push;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ralmeria.WelcomeActivity;
import com.ralmeria.game.ScoreLive.ScoreLiveDetailActivity;
import com.ralmeria.member.more.Message.MessageActivity;
import com.ralmeria.news.NewsDetailActivity;

public class NotifReciver extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String action = this.getIntent().getStringExtra("action");
		Log.e("action", action);
		int id = getIntent().getIntExtra("id", 0);
		String title = getIntent().getStringExtra("title");
		if (title == null) {
			title = "";
		}
		if (PushInit.opened) {
			Intent it = new Intent();
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if ("system_msg".equalsIgnoreCase(action)) {
				it.setClass(this, MessageActivity.class);
			} else if ("mathcenter".equalsIgnoreCase(action)) {
				it.setClass(this, ScoreLiveDetailActivity.class);
				it.putExtra("sid", id);
			} else if ("blog_detail".equalsIgnoreCase(action)) {
				it.setClass(this, NewsDetailActivity.class);
				it.putExtra("blogid", id);
				it.putExtra("title", title);
			} else {
				// An unknown action finishes here without starting anything and without cancelling
				// the notification.
				finish();
				return;
			}
			startActivity(it);
		} else {
			startActivity(new Intent(this, WelcomeActivity.class));
		}

		int message_id = getIntent().getIntExtra("message_id", 0);
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		nm.cancel(message_id);
		finish();

	}

}
