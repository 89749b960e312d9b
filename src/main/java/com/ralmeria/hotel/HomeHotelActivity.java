/*
 * Builds a six-tab hotel screen in which every tab runs ClubSuperActivity, told apart only by the
 * "type" extra on its intent. Each tab's indicator is the same small layout inflated fresh, with
 * its label taken from a string resource. Tabs are added in a fixed order, and the launching
 * intent's "current" extra picks which one opens. Activities that read this host's title view can
 * set it through the setTitle override.
 */
package com.ralmeria.hotel;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.club.ClubSuperActivity;

public class HomeHotelActivity extends TabActivity{

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_hotel);
		// Shared label size for all six indicators. The one-argument setTextSize reads it as
		// scaled pixels, so it follows the user's font scale.
		float ts=13;
		
		// Each indicator needs its own inflated view, because one view can belong to only one tab.
		View minitab1=LayoutInflater.from(this).inflate(R.layout.tabmini,null);
		TextView textview1=(TextView)minitab1.findViewById(R.id.tab_text);
		textview1.setText(getResources().getString(R.string.hotel_introduction));
		textview1.setTextSize(ts);
		View minitab2=LayoutInflater.from(this).inflate(R.layout.tabmini,null);
		TextView textview2=(TextView)minitab2.findViewById(R.id.tab_text);
		textview2.setText(getResources().getString(R.string.hotel_house));
		textview2.setTextSize(ts);
		View minitab3=LayoutInflater.from(this).inflate(R.layout.tabmini,null);
		TextView textview3=(TextView)minitab3.findViewById(R.id.tab_text);
		textview3.setText(getResources().getString(R.string.hotel_catering));
		textview3.setTextSize(ts);
		View minitab4=LayoutInflater.from(this).inflate(R.layout.tabmini,null);
		TextView textview4=(TextView)minitab4.findViewById(R.id.tab_text);
		textview4.setText(getResources().getString(R.string.club_huisuo));
		textview4.setTextSize(ts);
		View minitab5=LayoutInflater.from(this).inflate(R.layout.tabmini,null);
		TextView textview5=(TextView)minitab5.findViewById(R.id.tab_text);
		textview5.setText(getResources().getString(R.string.hotel_entertainment));
		textview5.setTextSize(ts);
		View minitab6=LayoutInflater.from(this).inflate(R.layout.tabmini,null);
		TextView textview6=(TextView)minitab6.findViewById(R.id.tab_text);
		textview6.setText(getResources().getString(R.string.hotel_spa));
		textview6.setTextSize(ts);
		TabHost tab=(TabHost)findViewById(android.R.id.tabhost);
		// The tabs below are added only after the host has been set up.
		tab.setup();
		
		// The six intents differ only in the "type" string. Changing one of those strings changes
		// what that tab shows, not which activity it starts.
		Intent intent1=new Intent(this,ClubSuperActivity.class);
		intent1.putExtra("type","hotel_intro");
		tab.addTab(tab.newTabSpec("酒店介绍").setIndicator(minitab1).setContent(intent1));
		Intent intent2=new Intent(this,ClubSuperActivity.class);
		intent2.putExtra("type","hotel_room");
		tab.addTab(tab.newTabSpec("住房").setIndicator(minitab2).setContent(intent2));
		Intent intent31=new Intent(this,ClubSuperActivity.class);
		intent31.putExtra("type","hotel_canyin");
		tab.addTab(tab.newTabSpec("餐饮").setIndicator(minitab3).setContent(intent31));
		Intent intent41=new Intent(this,ClubSuperActivity.class);
		intent41.putExtra("type","hotel_meet");
		tab.addTab(tab.newTabSpec("会议").setIndicator(minitab4).setContent(intent41));
		Intent intent51=new Intent(this,ClubSuperActivity.class);
		intent51.putExtra("type","hotel_yule");
		tab.addTab(tab.newTabSpec("娱乐").setIndicator(minitab5).setContent(intent51));
		Intent intent61=new Intent(this,ClubSuperActivity.class);
		intent61.putExtra("type","hotel_spa");
		tab.addTab(tab.newTabSpec("SPA").setIndicator(minitab6).setContent(intent61));
		
		// Indexes follow the addTab order: 0 is introduction, 1 rooms, 2 catering, 3 meetings, 4
		// entertainment and 5 SPA. With no extra, the introduction tab opens.
		tab.setCurrentTab(getIntent().getIntExtra("current", 0));
	}
	

	/**
	 * Takes a View so it can act as a click handler. It closes this host together with its tabs.
	 */
	public void back(View v)
	{
		finish();
	}
	/**
	 * Sends the text to the layout's own R.id.title view rather than to the window title.
	 */
	@Override
	public void setTitle(CharSequence title)
	{
		((TextView)findViewById(R.id.title)).setText(title);
	}

}
