/*
 * Shows a gallery of topics from the Scorerank in the "sr" extra and advances it automatically.
 * One background thread downloads each topic's avatar and asks the handler to refresh the adapter
 * after every image. A second thread wakes every sleep_time milliseconds and asks the handler to
 * move the selection, but only while the running flag is true; onResume sets that flag and onPause
 * clears it.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralmeria.R;
import com.ralmeria.game.EventRoomActivity;
import com.ralmeria.mGallery;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Scorerank;

public class TopicList extends Activity{
	public static String id=TopicList.class.toString();
	mGallery gallery;
	TopicListAdapter adapter;
	Scorerank sr;
	/**
	 * Delay between automatic gallery steps in milliseconds; 10000 gives one step every ten
	 * seconds.
	 */
	int sleep_time=10000;
	boolean running=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scorelive_detail_topiclist);
		gallery=(mGallery)findViewById(R.id.gallery);
		sr=(Scorerank)getIntent().getSerializableExtra("sr");
		adapter=new TopicListAdapter(this,sr.topic_list);
		gallery.setAdapter(adapter);
		
		new downImg().start();
		new timer().start();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		running=true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		running=false;
	}

	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				adapter.notifyDataSetChanged();
				break;
			// Steps forward one item and wraps to the first after the last; with 3 items,
			// selection 2 goes back to 0.
			case 1:
				//滚动条信号
				if(gallery.getSelectedItemPosition()<gallery.getCount()-1){
					gallery.setSelection(gallery.getSelectedItemPosition()+1);					
				}else{
					gallery.setSelection(0);
				}
				break;
			}
		}
	};
	
	public void event_room(View v){
		if(sr==null){
			mToast.loading(this);
		}else{
			if(sr.event_id==0){
				//没聊天室
				mToast.show(this, getResources().getString(R.string.topiclist_nochatroom));
			}else{
				startActivity(new Intent(this,EventRoomActivity.class).putExtra("event_id", sr.event_id));
			}
		}
	}
	
	/*下载头像*/
	class downImg extends Thread{
		@Override
		public void run() {
			super.run();
			for(int i=0;i<sr.topic_list.size();i++){
				sr.topic_list.get(i).touxiang=tool.getBitmap(sr.topic_list.get(i).touxiangUrl);
				mHandler.sendEmptyMessage(0);
			}
		}
	}
	
	/*定时滚动*/
	class timer extends Thread{
		@Override
		public void run() {
			super.run();
			while (true) {
				// The loop ends only once the activity is finishing, and this is checked once per
				// cycle, so the thread can outlive the screen by up to one sleep.
				if (isFinishing()) break;
				try {
					sleep(sleep_time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(running){
					mHandler.sendEmptyMessage(1);
				}
			}
		}
	}
}
