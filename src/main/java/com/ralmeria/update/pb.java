/*
 * Polls HttpDownloader's shared counters once a second and forwards them to
 * Update.notificationHandler: one setup message, then progress messages while current is below
 * contentLength, then a cancel.
 */
package com.ralmeria.update;

import android.util.Log;

public class pb extends Thread {

	@Override
	public void run() {
		super.run();
		// Seeding contentLength with 1 keeps the loop running from current 0 until the downloader
		// sets real values.
		HttpDownloader.contentLength = 1;
		Update.notificationHandler.sendEmptyMessage(0);// 初始化 进度条
		while (HttpDownloader.current < HttpDownloader.contentLength) {
			Update.notificationHandler.sendMessage(Update.notificationHandler.obtainMessage(1, HttpDownloader.current,
					HttpDownloader.contentLength));
			Log.e("test", (HttpDownloader.current + "/" + HttpDownloader.contentLength + ":" + HttpDownloader.current
					* 1.0f
					/ HttpDownloader.contentLength));
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Update.notificationHandler.sendEmptyMessage(2);// 取消进度条
	}

}
