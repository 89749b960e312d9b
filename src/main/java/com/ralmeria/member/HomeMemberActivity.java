/*
 * Builds the member area as a tab host with four tabs, each running its own activity: the message
 * screen MemberCeo, accounts, score cards and more. The launching intent's "current" extra picks
 * the first tab shown. Child activities reach back through getParent and a cast to this class.
 * They set the shared header text with setTitle and put one view into the top row with addTop,
 * clearing it again with removeTop.
 */
package com.ralmeria.member;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TableRow;
import android.widget.TextView;

import com.ralmeria.NetWork.Method;
import com.ralmeria.R;
import com.ralmeria.card.HistoryActivity;

public class HomeMemberActivity extends TabActivity {
	/**
	 * This row holds at most one view supplied by a child activity. It is empty when nothing has
	 * been added.
	 */
	TableRow top;
	TextView title;
	TabHost tab;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_member);
		title = (TextView) findViewById(R.id.title);
		top = (TableRow) findViewById(R.id.top);
		View minitab1 = LayoutInflater.from(this).inflate(R.layout.tabmini,
				null);
		TextView textview1 = (TextView) minitab1.findViewById(R.id.tab_text);
		textview1
				.setText(getResources().getString(R.string.member_more_suggest));
		View minitab2 = LayoutInflater.from(this).inflate(R.layout.tabmini,
				null);
		TextView textview2 = (TextView) minitab2.findViewById(R.id.tab_text);
		textview2.setText(getResources().getString(R.string.member_zhangwu));
		View minitab4 = LayoutInflater.from(this).inflate(R.layout.tabmini,
				null);
		TextView textview4 = (TextView) minitab4.findViewById(R.id.tab_text);
		textview4.setText(getResources().getString(R.string.member_score));
		View minitab5 = LayoutInflater.from(this).inflate(R.layout.tabmini,
				null); 
		TextView textview5 = (TextView) minitab5.findViewById(R.id.tab_text);
		textview5.setText(getResources().getString(R.string.member_more));
		TabHost tab = (TabHost) findViewById(android.R.id.tabhost);
		tab.setup();

		Intent intent1 = new Intent(this, MemberCeo.class);
		// MemberCeo gets the club's id as its recipient. flag "true" hides its own top bar, because
		// this host already shows a title.
		intent1.putExtra("send_to_uid",Method.client_id);
		intent1.putExtra("flag", "true");
		intent1.putExtra("title", "总经理邮箱");
		tab.addTab(tab.newTabSpec("会员互动").setIndicator(minitab1)
				.setContent(intent1));
		// Apart from the first tab, every tab starts its activity with no extras.
		Intent intent21 = new Intent(this, MemberZhangwu.class);
		tab.addTab(tab.newTabSpec("会员账务").setIndicator(minitab2)
				.setContent(intent21));
		Intent intent4 = new Intent(this, HistoryActivity.class);
		tab.addTab(tab.newTabSpec("成绩卡").setIndicator(minitab4)
				.setContent(intent4));
		Intent intent5 = new Intent(this, MemberMore.class);
		tab.addTab(tab.newTabSpec("更多").setIndicator(minitab5)
				.setContent(intent5));

		// Index 0 opens the messages tab, 1 accounts, 2 score cards and 3 more. Index 0 is also
		// the default.
		tab.setCurrentTab(getIntent().getIntExtra("current", 0));
	}

	/**
	 * This takes a String, so it overloads Activity.setTitle(CharSequence) rather than replacing
	 * it. Callers must pass a String to reach the header view.
	 */
	public void setTitle(String title) {
		this.title.setText(title);
	}

	public void back(View v) {
		finish();
	}

	/**
	 * The row is cleared first, so a second call replaces the view instead of stacking another one
	 * beside it.
	 */
	public void addTop(View v) {
		top.removeAllViews();
		top.addView(v);
	}
	 public void removeTop(){
		 top.removeAllViews();
	 }
	
}
