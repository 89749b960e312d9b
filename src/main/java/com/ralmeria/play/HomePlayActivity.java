/*
 * Hosts a five-tab screen in which each tab's content is a separate activity started by an
 * explicit intent. Each tab's indicator is inflated from the same mini-tab layout and differs only
 * in its label. Tab activities call back through getParent() to setTitle, which writes into the
 * shared header view bound at the start of onCreate. When this host is destroyed, the static order
 * state held by PlayDiancan is cleared.
 */
package com.ralmeria.play;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.card.AddActivity;

/**
 * 玩乐频道主Tab栏目管理
 */

public class HomePlayActivity extends TabActivity{

	TextView title;//标题
	TabHost tab;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_play); 
		title = (TextView)findViewById(R.id.title);
		
		// Each tab needs its own inflated indicator, because a view can belong to only one parent.
		View minitab1 = LayoutInflater.from(this).inflate(R.layout.tabmini, null);
		TextView textview1 = (TextView)minitab1.findViewById(R.id.tab_text);
		textview1.setText(getResources().getString(R.string.play_dingchang_server));
		View minitab2 = LayoutInflater.from(this).inflate(R.layout.tabmini, null);
		TextView textview2 = (TextView)minitab2.findViewById(R.id.tab_text);
		textview2.setText(getResources().getString(R.string.play_caddie));
		View minitab3 = LayoutInflater.from(this).inflate(R.layout.tabmini, null);
		TextView textview3 = (TextView)minitab3.findViewById(R.id.tab_text);
		textview3.setText(getResources().getString(R.string.play_diancan));
		View minitab4= LayoutInflater.from(this).inflate(R.layout.tabmini, null);
		TextView textview4 = (TextView)minitab4.findViewById(R.id.tab_text);
		textview4.setText(getResources().getString(R.string.play_scoreupload));
		View minitab5= LayoutInflater.from(this).inflate(R.layout.tabmini, null);
		TextView textview5 = (TextView)minitab5.findViewById(R.id.tab_text);
		textview5.setText(getResources().getString(R.string.play_map));
		
		
		// This local TabHost is the one configured below; the tab field is not assigned here.
		TabHost tab = (TabHost)findViewById(android.R.id.tabhost);
		// setup() binds the TabHost's tab widget and content frame, which must happen before any
		// addTab call.
		tab.setup();//初始化
		Intent intent1 = new Intent(this,PlayDingchang.class);
		tab.addTab(tab.newTabSpec("预订服务")
				         .setIndicator(minitab1)
				         .setContent(intent1));
		Intent intent2 = new Intent(this,PlayCaddie.class);
		tab.addTab(tab.newTabSpec("球童介绍")
				         .setIndicator(minitab2)
				         .setContent(intent2));
		Intent intent3= new Intent(this,PlayDiancan.class);
		tab.addTab(tab.newTabSpec("餐饮介绍")
				         .setIndicator(minitab3)
				         .setContent(intent3));
		Intent intent4= new Intent(this,AddActivity.class);
		
		tab.addTab(tab.newTabSpec("成绩上传")
				         .setIndicator(minitab4)
				         .setContent(intent4));
		
		Intent intent5= new Intent(this,PlayMap.class);
		tab.addTab(tab.newTabSpec("地图")
				         .setIndicator(minitab5)
				         .setContent(intent5));
		
		// The booking service tab, the first one added, is shown when the screen opens.
		tab.setCurrentTab(0);
		
	}
	
	/**
	 * Tab activities call this from onResume, so the header names whichever tab is in front.
	 */
	public void setTitle(String title){
		this.title.setText(title);
	}
	
	public void back(View v){
		finish();
	}
	
	/**
	 * Resets PlayDiancan's static selections, total and counter, so the next visit starts with an
	 * empty order.
	 */
	protected void onDestroy() {
		super.onDestroy();
		PlayDiancan.clear();
	};
}
