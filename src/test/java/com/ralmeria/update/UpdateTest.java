/*
 * Tests the in-app update from the home screen. download() puts a newer version and an APK link in
 * the stub server, opens MeiLanHuActivity and confirms the update dialog. The first test steps the
 * main looper one task at a time to catch the progress notification, id 1186, before the finished
 * one, id 1, then checks the install intent and the saved file's bytes. The second checks that a
 * missing APK ends in a failure toast, no progress notification and no install.
 */
package com.ralmeria.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralmeria.AppTestBase;
import com.ralmeria.home.MeiLanHuActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

public class UpdateTest extends AppTestBase {

	/** Opens home with a newer version on the server and taps 下载 in the update dialog. */
	MeiLanHuActivity download(String apkUrl) throws Exception {
		HttpDownloader.current = 0; // static, left by an earlier download in this JVM
		// Version number 2 on the server brings up the update dialog; its negative button is the
		// one that downloads.
		server.data.getJSONObject("app_version").put("app_version_number", 2).put("app_version_file", apkUrl);
		MeiLanHuActivity a = start(MeiLanHuActivity.class);
		assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		return a;
	}

	ShadowNotificationManager nm(Context c) {
		return shadowOf((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** The APK is downloaded with a progress notification, then the install is asked for and noted. */
	@Test
	public void downloadShowsProgressThenInstalls() throws Exception {
		MeiLanHuActivity a = download("http://img.golfapp.example/push/push_update.apk");
		ShadowNotificationManager nm = nm(a);
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		boolean progress = false;
		// one message at a time: the tiny download ends before the looper shows its progress otherwise
		for (int i = 0; i < 400 && nm.getNotification(1) == null; i++) {
			if (main.isIdle()) {
				Thread.sleep(25);
			}
			main.runOneTask();
			Notification n = nm.getNotification(1186);
			// Progress counts as seen if any step shows notification 1186 with a ticker ending in
			// 正在下载更新.
			progress |= n != null && n.tickerText.toString().endsWith("1.0正在下载更新");
		}
		assertTrue(progress);
		assertTrue(ShadowToast.showedToast("\n开始下载\n"));
		Intent install = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The APK is saved under the lornenex folder and named after the new version.
		assertTrue(install.getData().getPath().endsWith("/lornenex/1.1.apk"));
		// The saved file must match the stub server's APK byte for byte.
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/push_update.apk").toPath()),
				Files.readAllBytes(new File(install.getData().getPath()).toPath()));
		assertEquals("已更新到1.1,快来体验吧~", shadowOf(nm.getNotification(1)).getContentText().toString());
		// The progress notification is removed once the download is done.
		assertTrue(waitUntil(() -> nm.getNotification(1186) == null));
	}

	/** An APK the server lacks ends the progress and says 下载失败; no install. */
	@Test
	public void failedDownloadSaysSo() throws Exception {
		MeiLanHuActivity a = download("http://img.golfapp.example/push/none.apk");
		assertTrue(waitUntil(() -> ShadowToast.showedToast("\n开始下载\n")));
		assertTrue(waitUntil(() -> "\n下载失败\n".equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(waitUntil(() -> nm(a).getNotification(1186) == null));
		// No started activity means no install was asked for.
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
