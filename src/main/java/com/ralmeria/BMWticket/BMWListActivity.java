/*
 * Shows a list of ticket events loaded off the main thread and opens a different screen for each
 * event depending on its ticket status. onCreate starts EventListLoader, which stores the result
 * in the shared list field and posts a code to mHandler. Code 0 runs init, which builds the
 * adapter and then starts downImg; downImg fills in each event's picture and posts code 3 to
 * refresh the list. downImg is started only from init, so the adapter exists before any code 3
 * arrives.
 */
package com.ralmeria.BMWticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.game.HomeGameActivity;
import com.ralmeria.game.ticket.GameTicketDetailActivity;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Event;

import java.util.List;

public class BMWListActivity extends Activity {
	
	BMWListAdapter adapter;
	/**
	 * Written by the loader thread, then read on the main thread by the click listener and by
	 * downImg.
	 */
	List<Event> list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bmw_list);
		// With no connection nothing is loaded, and the ListView never gets an adapter.
		if(NetCheckReceiver.isConn(this)){
			mDialog.show(this);
			new EventListLoader().start();
		}
	}
	
	@Override
	protected void onResume() {
		// getParent() is cast directly, so this activity only works when it is embedded in a
		// HomeGameActivity.
		super.onResume();
		((HomeGameActivity) this.getParent()).setTitle(
				getResources().getString(R.string.game_ticket));
	}
	/**
	 * Created as a field on the main thread, so it handles messages there; the progress dialog is
	 * dismissed before every code is dispatched.
	 */
	Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			mDialog.dismiss(BMWListActivity.this);
			switch (msg.what) {
				case 0:
					init();
					break;
				case 1:
					mToast.error(BMWListActivity.this);
					break;
				case 2:
					mToast.show(BMWListActivity.this, msg.obj.toString());
					break;
				case 3:
					adapter.notifyDataSetChanged();
					break;
			}
		}
		
	};
	
	void init(){
		ListView lv = (ListView)findViewById(R.id.listView1);
		adapter = new BMWListAdapter(this, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Status 1 opens the ticket detail page, 2 opens event_url with "?width=" and
				// user.w appended (with user.w 720, "E" becomes "E?width=720"), and 3 opens
				// BMWDetailActivity; any other value does nothing.
				switch(list.get(position).event_ticket_status){
				case 1 :
					Intent it = new Intent();
					it.putExtra("event_id", list.get(position).event_id);
					it.setClass(BMWListActivity.this, GameTicketDetailActivity.class);
					//加筛选广告
					it.putExtra("ad_file", list.get(position).ad_file);
					startActivity(it);
					break;
				case 2:
					startActivity(new Intent(BMWListActivity.this, AddActivity.class).putExtra("url", list.get(position).event_url+"?width="+user.w));
					break;
				case 3:
					detail(view);
					break; 
				}
			}
			
		});
		
		//下载图片
		new downImg().start();
	}
	
	class downImg extends Thread{

		@Override
		public void run() {
			super.run();
			// Posts one refresh per event, so five events give five notifyDataSetChanged calls,
			// one as each picture arrives.
			for(int i=0; i<list.size(); i++){
				list.get(i).event_pic = tool.getBitmap(list.get(i).event_picUrl);
				mHandler.sendEmptyMessage(3);
			}
		}
		
	}
	
	public void detail(View v){
		startActivity(new Intent(this, BMWDetailActivity.class));
	}
	/**
	 * Has the public void (View) signature that a layout click handler needs.
	 */
	public void finish(View v){
		finish();
	}
	class EventListLoader extends Thread{

		@Override
		public void run() {
			super.run();
			try{
				list = NetWorkGetter.dz_ticket_event_list();
				// A null list means the parser hit a JSONException; a NetWorkError thrown by the
				// server check instead goes out as code 2 with its message.
				if(list != null){
					mHandler.sendEmptyMessage(0);
				}else{
					mHandler.sendEmptyMessage(1);
				}
			}catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
		
	}
}
