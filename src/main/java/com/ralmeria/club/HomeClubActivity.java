/*
 * Hosts five tabs, each running a child activity: four ClubSuperActivity instances that differ
 * only in their type extra, and one ClubFairwayActivity. The starting tab comes from the current
 * extra. Children set the page title through this activity's setTitle override.
 */
package com.ralmeria.club;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmeria.NetWork.Method;
import com.ralmeria.R;

public class HomeClubActivity extends TabActivity {
	TabHost tab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_club);
		// 设置TabHost中的文字，tabwidget中去
		View minitab1 = LayoutInflater.from(this)
				.inflate(R.layout.tabmini, null);
		TextView  textview1 = (TextView) minitab1.findViewById(R.id.tab_text);
		textview1.setText(HomeClubActivity.this.getResources().getString(R.string.club_golf));
		View minitab2 = LayoutInflater.from(this)
				.inflate(R.layout.tabmini, null);
		TextView  textview2 = (TextView) minitab2.findViewById(R.id.tab_text);
		textview2.setText(HomeClubActivity.this.getResources().getString(R.string.club_hotel));
		View minitab3 = LayoutInflater.from(this)
				.inflate(R.layout.tabmini, null);
		TextView  textview3 = (TextView) minitab3.findViewById(R.id.tab_text);
		textview3.setText(HomeClubActivity.this.getResources().getString(R.string.club_huisuo));
		View minitab4 = LayoutInflater.from(this)
				.inflate(R.layout.tabmini, null);
		TextView  textview4 = (TextView) minitab4.findViewById(R.id.tab_text);
		textview4.setText(HomeClubActivity.this.getResources().getString(R.string.club_meet));
		View minitab5 = LayoutInflater.from(this)
				.inflate(R.layout.tabmini, null);
		TextView  textview5 = (TextView) minitab5.findViewById(R.id.tab_text);
		textview5.setText(HomeClubActivity.this.getResources().getString(R.string.club_other));
		// 获取布局中ID为tabhost的TabHost
		TabHost tab = (TabHost) findViewById(android.R.id.tabhost);
		tab.setup();
		// 在TabHost中添加一个选项卡,tabHost.newTabSpec(id)添加ID标签
		Intent intent1 = new Intent (this, ClubSuperActivity.class);
		intent1.putExtra("type", Method.field_type.field_golf);
		// setIndicator：选项卡的标签视图，setContent：设置要启动的Activity
		tab.addTab(tab.newTabSpec("球场").setIndicator(minitab1).setContent(intent1));
		// 添加第二个选项卡
		Intent intent2 = new Intent (this, ClubSuperActivity.class);
		intent2.putExtra("type", Method.field_type.field_hotel);
		tab.addTab(tab.newTabSpec("餐饮").setIndicator(minitab2).setContent(intent2));
		// 添加第三个选项卡
		Intent intent31 = new Intent (this, ClubSuperActivity.class);
		intent31.putExtra("type", Method.field_type.field_huisuo);
		tab.addTab(tab.newTabSpec("会议").setIndicator(minitab3).setContent(intent31));
		// 添加第4个选项卡
		Intent intent41 = new Intent (this, ClubSuperActivity.class);
		intent41.putExtra("type", Method.field_type.field_meet);
		tab.addTab(tab.newTabSpec("企业活动").setIndicator(minitab4).setContent(intent41));
		// 添加第5个选项卡
		Intent intent51 = new Intent (this, ClubFairwayActivity.class);
		// This tab's type is a fixed string, not a Method.field_type value.
		intent51.putExtra("type", "qiudaotu");
		tab.addTab(tab.newTabSpec("球道介绍").setIndicator(minitab5).setContent(intent51));

		// Tab index to open first; the first tab when the extra is missing.
		tab.setCurrentTab(getIntent().getIntExtra("current", 0));
	}

	/**
	 * Finishing the tab activity closes the whole page, child activities included.
	 */
	public void back(View v) {
		this.finish();
	}

	/**
	 * ClubSuperActivity forwards its title through getParent().setTitle, which lands here and
	 * writes this page's title view.
	 */
	@Override
	public void setTitle(CharSequence title) {

		((TextView) findViewById(R.id.title)).setText(title);
	}

}
