/*
 * Shadows that hand framework calls back to the real classes. The shadows with no methods replace
 * the stock ones so the real tab code runs, the subclass chain spreads the activity changes to
 * ActivityGroup and TabActivity, and the static methods give fixed answers for checks the host
 * can't make. None of them takes effect unless it is listed in robolectric.properties.
 */
package com.ralmeria;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TabHost;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host glue, not app code: Robolectric is this app's host here, and its stock shadows fake tabs
 * (TabHost/TabActivity launch no tab activity, getParent() is always null) and LocalActivityManager
 * dies in SdkSandboxActivityAuthority; getCurrentFocus() answers only what a test set; the media
 * scanner that a camera's file output passes through is missing. These shadows, registered in
 * robolectric.properties, let the real framework classes run, so tab activities start with their
 * real parent, the window's focused view is the activity's and the camera opens, as on a phone.
 */
public class HostGlue {

	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class SandboxAuthority {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Always false, so no activity intent is treated as a sandbox one and
			// LocalActivityManager carries on starting it.
			return false;
		}
	}

	@Implements(Activity.class)
	public static class ActivityParent extends ShadowActivity {
		@RealObject
		Activity real;

		@Implementation
		@Override
		protected Activity getParent() {
			// mParent is the field the framework sets when a parent such as a TabActivity starts
			// the activity; it is read by reflection because it is not public.
			return ReflectionHelpers.getField(real, "mParent");
		}

		/** The window's focused view, as the real Activity answers (the stock shadow keeps a field nothing sets). */
		@Implementation
		@Override
		protected View getCurrentFocus() {
			// A null window, such as one not yet attached, gives null focus instead of throwing.
			return real.getWindow() == null ? null : real.getWindow().getCurrentFocus();
		}
	}

	@Implements(ActivityGroup.class)
	public static class Group extends ActivityParent {
	}

	@Implements(TabActivity.class)
	public static class Tabs extends Group {
	}

	/**
	 * Declares nothing, so the real TabHost methods run instead of those of the stock shadow.
	 */
	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	/**
	 * With no methods, this shadow lets the real TabSpec code run.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	/** The phone's media scanner, which a file:// camera output (targetSdk 17) passes through: keeps the file's URI. */
	@Implements(MediaStore.class)
	public static class MediaScanner {
		@Implementation
		protected static Uri scanFile(ContentResolver resolver, File file) {
			// Returns a file: URI for the same path, so the camera result points at the file the
			// app gave.
			return Uri.fromFile(file);
		}
	}
}
