/*
 * Tests the app's entry screens: WelcomeActivity with its downloaded ad and its server-choice
 * dialog, and the home screen MeiLanHuActivity with its banners, weather, image hotspots and
 * update check. Each test starts the activity and inspects its views, the next started intent, the
 * latest dialog, the saved preferences or Method.BaseUrl. The server's "app_version" data is
 * edited to drive the update dialog.
 */
package com.ralmeria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.AppTestBase;
import com.ralmeria.NetWork.Method;
import com.ralmeria.R;
import com.ralmeria.WelcomeActivity;
import com.ralmeria.celebrity.HomeCelebrityActivity;
import com.ralmeria.club.HomeClubActivity;
import com.ralmeria.game.HomeGameActivity;
import com.ralmeria.hotel.HomeHotelActivity;
import com.ralmeria.member.HomeMemberActivity;
import com.ralmeria.news.HomeNewsActivity;
import com.ralmeria.news.NewsDetailActivity;
import com.ralmeria.play.HomePlayActivity;
import com.ralmeria.user.LoginActivity;
import com.ralmeria.user.user;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {

	/** The welcome ad is downloaded, shown behind the screen and kept; go opens home. */
	@Test
	public void welcomeShowsAdAndGoesHome() throws Exception {
		WelcomeActivity a = start(WelcomeActivity.class);
		View back = a.findViewById(R.id.back);
		// The background turns into a bitmap once the ad is downloaded.
		assertTrue(waitUntil(() -> back.getBackground() instanceof BitmapDrawable));
		assertEquals("http://img.golfapp.example/ad/welcome.png",
				a.getSharedPreferences("welcome_dir", 0).getString("url_key", ""));
		((android.view.ViewGroup) back).getChildAt(0).performClick();
		assertEquals(MeiLanHuActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** Off the official host the server dialog shows; each button sets BaseUrl. */
	@Test
	public void serverDialogSetsBaseUrl() throws Exception {
		// While BaseUrl is not the official host, the dialog shows.
		start(WelcomeActivity.class);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// The positive button sets one host and the negative button, below, sets the other.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(waitUntil(() -> "http://a.golfapp.example".equals(Method.BaseUrl)));
		ShadowDialog.reset();
		start(WelcomeActivity.class);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(waitUntil(() -> "http://www.golfapp.example".equals(Method.BaseUrl)));
		ShadowDialog.reset();
		start(WelcomeActivity.class);
		// Once BaseUrl is the official host, no dialog is shown.
		assertNull(ShadowDialog.getLatestDialog());
		// Integer arithmetic: 265 * 320 = 84800, and 84800 / 480 = 176, with the fraction dropped.
		assertEquals(265 * 320 / 480, user.picWidth); // 265 px per 480 px of width, here 320 px, however often created
	}

	/** Date, banner gallery with a dot per ad, weather with the icon the answer names; a banner tap follows FocusLink. */
	@Test
	public void homeShowsBannersWeatherAndOpensBanner() throws Exception {
		MeiLanHuActivity a = start(MeiLanHuActivity.class);
		Calendar c = Calendar.getInstance();
		// The date is year/month/day without padding, and the month gets +1 because Calendar
		// months start at 0.
		assertEquals(c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE),
				((TextView) a.findViewById(R.id.date)).getText().toString());
		// Two ads, the second one with its image loaded.
		assertTrue(waitUntil(() -> a.ads != null && a.ads.size() == 2 && a.ads.get(1).img != null));
		assertEquals(2, a.rg.getChildCount());
		assertEquals(2, a.gallery.getCount());
		assertTrue(waitUntil(() -> "18℃~26℃".equals(((TextView) a.findViewById(R.id.weather)).getText().toString())
				&& ((ImageView) a.findViewById(R.id.weather_icon)).getDrawable() != null));

		// The first banner opens a news detail for blogid 300, and the second opens AddActivity
		// with a page url.
		a.gallery.performItemClick(null, 0, 0);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(300, i.getIntExtra("blogid", 0));
		a.gallery.performItemClick(null, 1, 1);
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(AddActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("http://www.golfapp.example/page/spring.html", i.getStringExtra("url"));
	}

	/** Each hotspot of the home image opens its section; member goes through login. */
	@Test
	public void hotspotsOpenSections() throws Exception {
		MeiLanHuActivity a = start(MeiLanHuActivity.class);
		ImageView img = a.findViewById(R.id.image_main);
		Class<?>[] opens = { HomeNewsActivity.class, HomeClubActivity.class, HomeGameActivity.class,
				HomePlayActivity.class, LoginActivity.class, HomeCelebrityActivity.class, HomeHotelActivity.class,
				AddActivity.class };
		// Spot coordinates are given for a 720-wide image and scaled to the image's real width.
		float scale = img.getWidth() / 720f;
		int[][] spots = { { 100, 100 }, { 400, 100 }, { 100, 400 }, { 350, 350 }, { 100, 600 }, { 600, 350 },
				{ 400, 600 }, { 600, 600 } };
		for (int s = 0; s < spots.length; s++) {
			long t = SystemClock.uptimeMillis();
			// Only an ACTION_UP is sent, and it alone opens the section under that point.
			img.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, spots[s][0] * scale,
					spots[s][1] * scale, 0));
			Intent i = shadowOf(a).getNextStartedActivity();
			assertEquals(opens[s].getName(), i.getComponent().getClassName());
			// Spot 4 is the member section, reached through login with the target in "cls".
			if (s == 4) {
				assertEquals(HomeMemberActivity.class.getName(), ((Intent) i.getParcelableExtra("cls")).getComponent().getClassName());
			}
			// Spot 7's url has a pic_width value appended.
			if (s == 7) {
				assertTrue(i.getStringExtra("url").startsWith(
						"http://www.teetime.example/api/field.php?mod=go&ac=index_dazheng&pic_width="));
			}
		}
	}

	/** The update check: only a newer app_version brings up the update dialog. */
	@Test
	public void updateDialogOnlyForNewerVersion() throws Exception {
		MeiLanHuActivity a = start(MeiLanHuActivity.class);
		// The test waits for the weather text before checking that no update dialog is showing.
		assertTrue(waitUntil(() -> ((TextView) a.findViewById(R.id.weather)).length() > 0));
		assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

		// A version number of 2 is newer than the app's, so the dialog appears.
		server.data.getJSONObject("app_version").put("app_version_number", 2);
		start(MeiLanHuActivity.class);
		assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
		assertEquals("客户端更新提示", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
	}
}
