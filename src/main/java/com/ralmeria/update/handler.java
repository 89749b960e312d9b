/*
 * Main-thread Handler that owns the download progress notification: message 0 builds and posts it,
 * message 1 updates its text and bar from arg1 of arg2, and message 2 cancels it. init must supply
 * the activity before message 0 arrives. Message 0 must also come before 1, because 1 reuses the
 * notification and manager that 0 creates.
 */
package com.ralmeria.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.ralmeria.R;
import com.ralmeria.tool.tool;

public class handler extends Handler {

	private Activity activity;
	/**
	 * One id shared by post, update and cancel, so all three act on the same notification.
	 */
	private final int NF_ID = 1186;
	private NotificationManager notificationManager;
	private Notification notification;

	public handler() {
		super();
	}

	public void init(Activity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// 设置通知的图标，文字
			notification = new Notification(R.drawable.ic_launcher, activity.getResources().getString(
					R.string.app_name)
					+ tool.getVersionName(activity) + "正在下载更新", System.currentTimeMillis());
			// 设置通知的事件消息标题
			notification.icon = R.drawable.ic_launcher;
			// 构建RemoteViews
			notification.contentView = new RemoteViews(activity.getPackageName(), R.layout.notif_rogressbar);
			// 设置进度条
			notification.contentView.setProgressBar(R.id.content_view_progress, 100, 0, false);
			notification.contentIntent = PendingIntent.getActivity(activity, 0, null, 0);
			notificationManager = (NotificationManager) activity.getSystemService(activity.NOTIFICATION_SERVICE);
			// 发出状态栏通知
			notificationManager.notify(NF_ID, notification);
			break;
		case 1:
			// The percent is arg1 divided by arg2, times 100, truncated to an int; for example,
			// 512 of 2048 shows 25%.
			notification.contentView.setTextViewText(R.id.content_view_text1, activity.getResources().getString(R.string.app_name) + tool.getVersionName(activity) + "正在下载更新"
					+ (int) (msg.arg1 * 1.0f / msg.arg2 * 100) + "%");
			notification.contentView.setProgressBar(R.id.content_view_progress, msg.arg2, msg.arg1, false);// 更新进度条
			notificationManager.notify(NF_ID, notification);
			break;
		case 2:
			notificationManager.cancel(NF_ID);
			break;
		default:
			break;
		}
	}

}
