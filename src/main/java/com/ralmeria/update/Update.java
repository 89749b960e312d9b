/*
 * Drives the in-app upgrade. judgeUpdate starts updateThread, and its callback posts message 0
 * when the server version is newer. mHandler then shows the prompt dialog. The dialog's download
 * button starts pb for notification progress and download for the file, and download's result
 * comes back through downCallBack as message 1. All state is static and shared, so judgeUpdate
 * must set activity and net_version before mHandler handles anything, and messages are acted on
 * only while running is true.
 */
package com.ralmeria.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.R;
import com.ralmeria.WelcomeActivity;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.App_version;

import java.io.File;

public class Update {

	/**
	 * Activity used for dialogs, toasts and the install intent; it is replaced on every
	 * judgeUpdate call.
	 */
	static Activity activity;
	static App_version net_version = null;// 版本信息
	static boolean hasUpdate = false;// 判断服务器端是否有新的安装包

	public static boolean running = false;

	/**
	 * 检查是否有更新包
	 */
	public static void judgeUpdate(Activity activity) {
		Update.activity = activity;
		notificationHandler.init(activity);
		// The callback runs on updateThread, not the main thread, so it only records the version
		// and posts to mHandler rather than touching the UI. Example: installed code 3 and server
		// code 4 opens the prompt; server code 3 does nothing.
		updateThread updatethread = new updateThread(new CallBack() {

			public void call(Object object) {
				// 本地版本号小于服务器版本号，有更新
				if (tool.getVersionCode(Update.activity) < ((App_version) object).app_version_number) {
					Update.net_version = (App_version) object;
					mHandler.sendEmptyMessage(0);
				}
			}
		});
		updatethread.start();
	}

	/**
	 * Created during static initialization, so it binds to the Looper of the thread that first
	 * uses Update; that thread must have a Looper, normally the main one.
	 */
	static Handler mHandler = new Handler() {
		public void handleMessage(Message m) {
			switch (m.what) {
			case 0:
				if (!running) {
					break;
				}
				update();
				break;
			case 1:
				if (!running) {
					break;
				}
				// arg1 carries the int that download got from HttpDownloader.downloadFile: -1 is a
				// failure and 0 a success; any other value does nothing.
				if (m.arg1 == -1) {
					mToast.show(activity, "下载失败");
				} else if (m.arg1 == 0) {
					String apkpath;
					// Built from the same version name that download hands to HttpDownloader as
					// the file name, plus the .apk suffix.
					apkpath = tool.getSDPath() + "/lornenex/" + net_version.app_version_name + ".apk";
					// 安装下载好的安装包
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setDataAndType(Uri.fromFile(new File(apkpath)), "application/vnd.android.package-archive");
					activity.startActivity(intent);

					/* 定义通知栏展现的内容信息 */
					String tickerText = activity.getResources().getString(R.string.app_name);
					NotificationManager mNotificationManager = (NotificationManager) activity
							.getSystemService(Context.NOTIFICATION_SERVICE);
					int icon = R.drawable.ic_launcher;
					CharSequence tickerText2 = tickerText + " 已更新";
					long when = System.currentTimeMillis();
					Notification notification = new Notification(icon, tickerText2, when);
					/* 定义下拉通知栏时要展现的内容信息 */
					Context context = activity.getApplicationContext();
					CharSequence contentTitle = tickerText;
					CharSequence contentText = "已更新到" + net_version.app_version_name + ",快来体验吧~";
					Intent notificationIntent = new Intent(activity, WelcomeActivity.class);
					PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, notificationIntent, 0);

					notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);
					notification.flags |= Notification.FLAG_ONGOING_EVENT;// 设置他为一个正在进行的通知，他们会被绑到通知面板的上部，一般这些东西用来表示一个后台任务，用户积极参与（如播放一个音乐）或者以某种方式正在等待着，因此占用设备（如一个文件下载，同步操作，主动网络连接）
					notification.flags |= Notification.FLAG_NO_CLEAR;
					// Id 1 differs from the progress notification's id in handler, so this does
					// not replace that notification.
					mNotificationManager.notify(1, notification);
				}
				break;
			default:
				break;
			}

		}
	};

	/**
	 * 升级
	 */
	static void update() {
		// For important updates the dismiss button is replaced by one that finishes the activity,
		// so the user must either download or leave.
		if (net_version.app_version_is_important) {
			new AlertDialog.Builder(activity)
					.setTitle("客户端重要更新提示")
					.setMessage(
							"发现新版本：" + net_version.app_version_name + "\n" + net_version.app_version_content + "\n"
									+ net_version.app_version_addtime)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton("关闭", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							activity.finish();
						}
					}).setNegativeButton("下载", downloadClickListener).show();
		} else {
			new AlertDialog.Builder(activity)
					.setTitle("客户端更新提示")
					.setMessage(
							"发现新版本：" + net_version.app_version_name + "\n" + net_version.app_version_content + "\n"
									+ net_version.app_version_addtime)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton("下次再说", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).setNegativeButton("下载", downloadClickListener).show();
		}
	}

	/**
	 * 下载
	 */
	static DialogInterface.OnClickListener downloadClickListener = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			// With no connection the dialog is only dismissed and nothing is downloaded.
			if (NetCheckReceiver.isConn(activity)) {
				mToast.show(activity, "开始下载");
				new pb().start();// 通知栏进度条
				new download(net_version.app_version_name, net_version.app_version_file, downCallBack).start();// 开始下载
			}
			dialog.dismiss();
		}
	};

	// 通知栏进度条
	static handler notificationHandler = new handler();

	// 下载线程结束时的回调函数
	static CallBack downCallBack = new CallBack() {
		// Runs on the download thread, so the result is forwarded as arg1 of message 1 for
		// mHandler to act on.
		public void call(Object object) {
			int result = (Integer) object;
			mHandler.sendMessage(mHandler.obtainMessage(1, result, 0));
		}
	};
}
