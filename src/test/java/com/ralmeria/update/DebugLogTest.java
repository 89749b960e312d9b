/*
 * Checks that passing the welcome screen starts mDebugTool's log file for the day under the SD
 * path, and that a network error message is written into it. The test resets mDebugTool's static
 * state before and after, removes app_version from the server so the version check fails, and
 * waits for the file to hold both the start line and the error text.
 */
package com.ralmeria.update;

import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.ralmeria.AppTestBase;
import com.ralmeria.R;
import com.ralmeria.WelcomeActivity;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.tool;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DebugLogTest extends AppTestBase {

	/** Leaving the welcome screen starts the day's log on the SD card; a later network error goes into it. */
	@Test
	public void welcomeStartsDebugLogAndErrorsGoIntoIt() throws Exception {
		mDebugTool.hasInit = false; // static: set by any earlier welcome screen in this JVM
		server.data.remove("app_version"); // the version check will fail
		ActivityController<WelcomeActivity> c = Robolectric.buildActivity(WelcomeActivity.class).setup();
		View back = c.get().findViewById(R.id.back);
		// The background bitmap shows the welcome image has loaded before its first child is
		// tapped.
		assertTrue(waitUntil(() -> back.getBackground() instanceof BitmapDrawable));
		((ViewGroup) back).getChildAt(0).performClick();
		c.pause();
		next();
		Calendar d = Calendar.getInstance();
		// Calendar months count from 0, hence the + 1; no part of the name is zero-padded.
		File log = new File(tool.getSDPath() + "/lornenex/" + d.get(Calendar.YEAR) + "_" + (d.get(Calendar.MONTH) + 1) + "_"
				+ d.get(Calendar.DAY_OF_MONTH) + ".txt");
		String error = c.get().getString(R.string.jsonget_general_notlink);
		// The expected text is the app's own string for a failed connection.
		assertTrue(waitUntil(() -> log.isFile() && read(log).contains(error)));
		assertTrue(read(log).contains("start at "));
		// Resets this static name, as hasInit was reset above, for later tests in the same JVM.
		mDebugTool.filenName = null;
	}

	static String read(File f) {
		try {
			return new String(Files.readAllBytes(f.toPath()));
		} catch (Exception e) {
			// A missing or unreadable file reads as empty, so the wait above keeps polling instead
			// of throwing.
			return "";
		}
	}
}
