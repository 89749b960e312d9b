/*
 * Shows two tabs, each hosting a NewsSuperActivity whose "type" extra tells it which news to load:
 * all_news for the first tab, field_news for the second. Both tabs use the tabmini_new indicator
 * layout, each with its own title.
 */
package com.ralmeria.news;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralmeria.NetWork.Method;
import com.ralmeria.R;

public class HomeNewsActivity extends TabActivity{

	TabHost tab;

	int width,height;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_news);

		View minitab1=LayoutInflater.from(this).inflate(R.layout.tabmini_new, null);

		TextView textview1=(TextView) minitab1.findViewById(R.id.tab_text);
		textview1.setText(getResources().getString(R.string.new_all));

		View minitab2=LayoutInflater.from(this).inflate(R.layout.tabmini_new, null);
		TextView textview2=(TextView) minitab2.findViewById(R.id.tab_text);
		textview2.setText(getResources().getString(R.string.new_field));

		TabHost tabhost=(TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup();
		Intent intent1=new Intent(this,NewsSuperActivity.class);
		intent1.putExtra("type", Method.news_type.all_news);
		// Each tab's content is an activity started from its intent; the tag string only
		// identifies the tab.
		tabhost.addTab(tabhost.newTabSpec("\u5168\u90e8").setIndicator(minitab1).setContent(intent1));
		Intent intent2=new Intent(this,NewsSuperActivity.class);
		intent2.putExtra("type", Method.news_type.field_news);
		tabhost.addTab(tabhost.newTabSpec("\u7403\u573a").setIndicator(minitab2).setContent(intent2));
	}

	//返回
		public void back(View v){
			// back takes a View so a layout can bind it as a click handler.
			finish();
		}
}
