/*
 * Exercises the four tabs of the celebrity section against the stub server: introduction, photo
 * grid, room types and booking phone. tab() starts a new HomeCelebrityActivity, keeps it in h, and
 * returns the activity of the tapped tab. titled() then waits on that host's title bar, so tab()
 * must run before it.
 */
package com.ralmeria.celebrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.AppTestBase;
import com.ralmeria.R;
import com.ralmeria.club.ClubFairwayActivity;
import com.ralmeria.news.NewsPhotoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class CelebrityTest extends AppTestBase {

	HomeCelebrityActivity h;

	Activity tab(int i) {
		// Each call starts a new host and overwrites h.
		h = start(HomeCelebrityActivity.class);
		h.getTabHost().getTabWidget().getChildTabViewAt(i).performClick();
		return h.getCurrentActivity();
	}

	boolean titled(String t) throws Exception {
		return waitUntil(() -> t.equals(((TextView) h.findViewById(R.id.title)).getText().toString()));
	}

	/** The introduction's text, picture and title. */
	@Test
	public void introductionShowsTextAndPicture() throws Exception {
		Activity a = tab(0);
		assertTrue(titled("名人居"));
		assertEquals("临湖而建的球场别墅区，共四十栋。", ((TextView) a.findViewById(R.id.club_info)).getText().toString());
		ImageView icon = a.findViewById(R.id.icon);
		assertTrue(waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable));
	}

	/** The photo grid; a thumbnail opens the full-screen gallery at that photo. */
	@Test
	public void photoGridOpensGallery() throws Exception {
		CelebrityPhotoActivity a = (CelebrityPhotoActivity) tab(1);
		assertTrue(titled("照片"));
		GridView gv = a.findViewById(R.id.gridView1);
		// The grid count is known before the thumbnails arrive, so the wait also needs the third
		// entry's small picture.
		assertTrue(waitUntil(() -> gv.getCount() == 3 && a.fieldIntros.get(2).about_pic_small != null));
		assertEquals("湖景\n客厅\n花园\n", texts(gv));
		// Position 1 opens the gallery on the second photo, numbered 2/3 with its caption. The
		// full list of picture addresses goes along in the list extra.
		gv.performItemClick(gv.getChildAt(1), 1, 1);
		NewsPhotoActivity p = (NewsPhotoActivity) next();
		assertTrue(waitUntil(() -> "2/3".equals(((TextView) p.findViewById(R.id.info)).getText().toString())));
		assertEquals("客厅", ((TextView) p.findViewById(R.id.title)).getText().toString());
		assertEquals("http://img.golfapp.example/club/club_e.png", p.getIntent().getStringArrayListExtra("list").get(1));
	}

	/** One card per room type, titled with its caption; 下一个 and 上一个 step. */
	@Test
	public void roomTypesStep() throws Exception {
		ClubFairwayActivity a = (ClubFairwayActivity) tab(2);
		assertTrue(titled("A户型 300平方米"));
		// 下一个 steps to the second room type, and the host title follows it.
		find(a.getWindow().getDecorView(), TextView.class, "下一个").performClick();
		assertTrue(titled("B户型 420平方米"));
		assertTrue(texts(((Gallery) a.findViewById(R.id.gallery1)).getSelectedView()).contains("五室三厅，带私家花园。"));
	}

	/** The booking phone is shown and added to the call button, which dials it. */
	@Test
	@Config(qualifiers = "zh-rCN")
	public void orderseeShowsPhone() throws Exception {
		Activity a = tab(3);
		assertTrue(titled("预约看房"));
		TextView tel = a.findViewById(R.id.tel);
		assertTrue(waitUntil(() -> "0755-88882000".equals(tel.getText().toString())));
		assertEquals("拨打：0755-88882000", ((TextView) a.findViewById(R.id.button1)).getText().toString());
		// The button dials the number with its dash removed.
		assertEquals("android.intent.action.VIEW tel:075588882000", dialed(a.findViewById(R.id.button1)));
	}
}
