/*
 * Posts one notification with the default sound for each PushMessage; tapping it opens
 * NotifReciver with the message's action, id, title and message_id. message_id serves as both the
 * notification id and the PendingIntent request code. Distinct messages therefore get separate
 * notifications and intents, while reposting the same id replaces the notification and
 * FLAG_UPDATE_CURRENT refreshes its extras.
 */
package com.lornenex.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ralmeria.R;

public class PushNotif {

	public static void notif(Context context, PushMessage msg) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification baseNF = new Notification();
		baseNF.icon = R.drawable.ic_launcher;
		baseNF.tickerText = msg.n_content;
		baseNF.defaults = Notification.DEFAULT_SOUND;
		baseNF.setLatestEventInfo(context, msg.n_title, msg.n_content,
				getIntent(context, msg));
		nm.notify(msg.message_id, baseNF);
	}

	public static PendingIntent getIntent(Context context, PushMessage msg) {
		Intent it = new Intent();
		it.putExtra("action", msg.action);
		it.putExtra("id", msg.id);
		it.putExtra("title", msg.title);
		it.putExtra("message_id", msg.message_id);
		it.setClass(context, NotifReciver.class);
		return PendingIntent.getActivity(context, msg.message_id, it,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
