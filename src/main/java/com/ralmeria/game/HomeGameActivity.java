/*
 * Builds a screen of five tabs, each hosting its own activity through an Intent: live scores,
 * event application, champions, the BMWListActivity ticket list and GameBaofenActivity. Every tab
 * indicator is a fresh copy of the tabmini layout, with its tab_text label taken from a string
 * resource. setTitle writes to the header text view found in onCreate, so it only works after
 * onCreate has run.
 */
package com.ralmeria.game;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmeria.BMWticket.BMWListActivity;
import com.ralmeria.R;

public class HomeGameActivity extends TabActivity {
	TextView title;
	TabHost tab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home_game);
		title = (TextView) findViewById(R.id.title);
		// Each tab inflates its own copy of tabmini because one view instance can only be the
		// indicator of a single tab.
		View minitab1 = LayoutInflater.from(this).inflate(R.layout.tabmini,
				null);
		TextView textview1 = (TextView) minitab1.findViewById(R.id.tab_text);
		textview1.setText(getResources().getString(R.string.game_scorelive));

		View minitab2 = LayoutInflater.from(this).inflate(R.layout.tabmini,
				null);
		TextView textview2 = (TextView) minitab2.findViewById(R.id.tab_text);
		textview2.setText(getResources().getString(
				R.string.gameapplyactivity_title));
		View minitab3 = LayoutInflater.from(this).inflate(R.layout.tabmini,
				null);
		TextView textview3 = (TextView) minitab3.findViewById(R.id.tab_text);
		textview3.setText(getResources().getString(R.string.game_champion));
		View minitab4 = LayoutInflater.from(this).inflate(R.layout.tabmini,
				null);
		TextView textview4 = (TextView) minitab4.findViewById(R.id.tab_text);
		textview4.setText(getResources().getString(R.string.game_ticket));
		View minitab5 = LayoutInflater.from(this).inflate(R.layout.tabmini,
				null);
		TextView textview5 = (TextView) minitab5.findViewById(R.id.tab_text);
		textview5.setText(getResources().getString(R.string.game_baofen));
		TabHost tab = (TabHost) findViewById(android.R.id.tabhost);

		// setup() must run before any addTab when the TabHost is looked up by id rather than
		// obtained from getTabHost().
		tab.setup();
		Intent intent1 = new Intent(this, GameScoreLiveActivity.class);
		// The Chinese tag only identifies the tab; the visible label is the inflated indicator
		// view.
		tab.addTab(tab.newTabSpec("成绩直播").setIndicator(minitab1)
				.setContent(intent1));

		Intent intent2 = new Intent(this, GameApplyActivity.class);
		tab.addTab(tab.newTabSpec("比赛报名").setIndicator(minitab2)
				.setContent(intent2));

		Intent intent3 = new Intent(this, GameChampionActivity.class);
		tab.addTab(tab.newTabSpec("冠军榜").setIndicator(minitab3)
				.setContent(intent3));

		Intent intent4 = new Intent(this, BMWListActivity.class);
		tab.addTab(tab.newTabSpec("索取门票").setIndicator(minitab4)
				.setContent(intent4));
		Intent intent5 = new Intent(this, GameBaofenActivity.class);
		tab.addTab(tab.newTabSpec("报分操作").setIndicator(minitab5)
				.setContent(intent5));
		// The screen opens on tab 0, the live-score tab.
		tab.setCurrentTab(0);
	}

	public void back(View v) {
		this.finish();
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

}
