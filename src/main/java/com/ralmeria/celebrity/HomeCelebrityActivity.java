/*
 * Hosts the four celebrity tabs in a TabHost. Each tab is a child activity launched by an Intent
 * whose "type" extra names the list it fetches: introduction, photos, room types (shown by
 * ClubFairwayActivity) and booking. Every tab indicator is a separately inflated tabmini layout
 * with its own label. The child activities call getParent().setTitle, which reaches the setTitle
 * override here and writes the shared title view.
 */
package com.ralmeria.celebrity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.club.ClubFairwayActivity;

public class HomeCelebrityActivity extends TabActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_celebrity);
		
		// Each tab needs its own inflated view, since one view cannot serve as the indicator of
		// two tabs.
		View minitab1 = LayoutInflater.from(this).inflate(R.layout.tabmini, null);
		TextView textview1 = (TextView) minitab1.findViewById(R.id.tab_text);
		textview1.setText(getResources().getString(
				R.string.home_celebrity_introduction));

		View minitab2 = LayoutInflater.from(this).inflate(R.layout.tabmini, null);
		TextView textview2 = (TextView) minitab2.findViewById(R.id.tab_text);
		textview2.setText(getResources().getString(
				R.string.home_celebrity_photo));
		
		View minitab3 = LayoutInflater.from(this).inflate(R.layout.tabmini, null);
		TextView textview3 = (TextView) minitab3.findViewById(R.id.tab_text);
		textview3.setText(getResources().getString(
				R.string.home_celebrity_housetype));
		
		View minitab4 = LayoutInflater.from(this).inflate(R.layout.tabmini, null);
		TextView textview4 = (TextView) minitab4.findViewById(R.id.tab_text);
		textview4.setText(getResources().getString(
				R.string.home_celebrity_ordersee));

		TabHost tab = (TabHost) findViewById(android.R.id.tabhost);
		tab.setup();

		// Each Intent's "type" extra is read in the child's onCreate; an empty or missing value
		// makes that tab show a message instead of loading.
		Intent intent1 = new Intent(this, CelebritySuperActivity.class);
		intent1.putExtra("type", "mingren_intro");
		tab.addTab(tab.newTabSpec("简介").setIndicator(minitab1)
				.setContent(intent1));

		Intent intent2 = new Intent(this, CelebrityPhotoActivity.class);
		intent2.putExtra("type", "mingren_photo");
		tab.addTab(tab.newTabSpec("照片").setIndicator(minitab2)
				.setContent(intent2));

		Intent intent31 = new Intent(this, ClubFairwayActivity.class);
		intent31.putExtra("type", "mingren_room");
		tab.addTab(tab.newTabSpec("房型").setIndicator(minitab3)
				.setContent(intent31));
		
		Intent intent41 = new Intent(this, CelebrityOrderseeActivity.class);
		intent41.putExtra("type", "mingren_yuyue");
		tab.addTab(tab.newTabSpec("预约看房").setIndicator(minitab4)
				.setContent(intent41));
		
		// Opens the tab whose index the caller passed as "current", or the introduction tab at
		// index 0 when the extra is absent.
		tab.setCurrentTab(getIntent().getIntExtra("current", 0));
	}

	/**
	 * Closes the host activity; the View parameter matches the signature an XML onClick handler
	 * needs.
	 */
	public void back(View v) {
		finish();
	}

	/**
	 * Overrides Activity.setTitle(CharSequence) to write only this layout's title view. Child tabs
	 * reach it through getParent(), and they set it from onResume, so the tab that resumes last
	 * sets the text.
	 */
	@Override
	public void setTitle(CharSequence title) {
		((TextView) findViewById(R.id.title)).setText(title);
	}
}
