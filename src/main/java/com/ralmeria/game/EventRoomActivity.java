/*
 * Shows one event's details and its topic list, fetched one page at a time off the UI thread.
 * onResume and pull-to-refresh start an EventDetailThread for page 1, and load-more starts one for
 * the next page; the thread posts results to MHandler, which builds the list from page 1 (init),
 * appends later pages and ends the list animations. init and each appended page start a downImg
 * thread that fetches the event picture and the topic bitmaps, posting message 2 after each so the
 * rows redraw. The running flag, cleared in onPause, stops those downloads once the screen is
 * left.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.XListView.XListView;
import com.ralmeria.member.weibo.ReleaseActivity;
import com.ralmeria.member.weibo.TopicAdapter;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.user.LoginActivity;
import com.ralmeria.user.user;
import com.ralmeria.vo.DetailData;
import com.ralmeria.vo.Topic;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public class EventRoomActivity extends Activity implements XListView.IXListViewListener{
	/**
	 * Read from the intent, 0 when the extra is absent, and sent with every page request.
	 */
	int event_id;
	DetailData detail;
	XListView lv;
	TopicAdapter adapter;
	/**
	 * Last page requested, counting from 1; message 5 and message 6 can step it back.
	 */
	int page=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathcenter_4_1);
		event_id=getIntent().getIntExtra("event_id", 0);
		lv=(XListView)findViewById(R.id.mathcenter_4_1_list);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// downImg loops test this flag, so setting it here lets downloads run again after a pause.
		running=true;
		if(NetCheckReceiver.isConn(this)){
			// The dialog stays up until the handler's first message, since every message dismisses
			// it.
			mDialog.show(this);
			page=1;
			new EventDetailThread(page).start();
			// Message 6 turns load-more off after an empty page, so a fresh page 1 turns it back
			// on.
			lv.setPullLoadEnable(true);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		running=false;
	}
	
	public void finish(View v){
		finish();
	}
	
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c=Calendar.getInstance();
		// Fields are not zero-padded, so 9:05:07 shows as 9:5:7.
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND));
	}

	@Override
	public void onRefresh() {
		if(NetCheckReceiver.isConn(this)){
			page=1;
			new EventDetailThread(page).start();
			// Same reset as in onResume, but without the loading dialog, since the list shows its
			// own refresh header.
			lv.setPullLoadEnable(true);
		}else{
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if(NetCheckReceiver.isConn(this)){
			// The page is advanced before the request. Message 6 steps it back when that page
			// comes back empty, and message 5 when its request fails.
			page++;
			new EventDetailThread(page).start();
		}else{
			lv.stopLoadMore();
		}
	}
	
	/**
	 * Runs on message 3, after downImg has stored the bitmap in detail.
	 */
	void setIcon(){
		((ImageView)findViewById(R.id.event_pic)).setImageBitmap(detail.event_pic);
	}
	
	void init(){
		((TextView)findViewById(R.id.event_name)).setText(detail.event_name);
		
		TextView content=(TextView)findViewById(R.id.event_content);
		content.setText(detail.event_content);
		((TextView)findViewById(R.id.event_name1)).setText(detail.event_name);
		
		// The adapter is given detail.topic_list itself, so pages appended to that list by message
		// 2 show after notifyDataSetChanged without a new adapter.
		adapter=new TopicAdapter(this, detail.topic_list);
		lv.setAdapter(adapter);
		
		// Covers the whole first page, indices 0 up to its size.
		new downImg(0,detail.topic_list.size()).start();
	}
	
	public void reply(View v){
		Intent it=new Intent();
		// A null user.my means nobody is logged in, so the login screen opens instead of the post
		// screen.
		if(user.my==null){
			it.setClass(this, LoginActivity.class);
		}else{
			it.setClass(this, ReleaseActivity.class);
			it.putExtra("title", getResources().getString(R.string.mathcenter_4_1_publishcomment));
			// Prefills the post with the event name between # marks, e.g. "#Cup# " for an event
			// named Cup.
			it.putExtra("@", "#"+detail.event_name+"# ");
		}
		startActivity(it);
	}

	/**
	 * Holds the activity weakly, so queued messages do not keep it alive. Codes: 0 first page
	 * loaded, 1 null result, 2 topic data changed (obj: a further page's topics to append), 3
	 * event picture ready, 4 network error text, 5 end the refresh and load-more animations (arg1:
	 * the page of a failed request, asked again next time), 6 no further pages.
	 */
	static class MHandler extends Handler{
		WeakReference<EventRoomActivity> mActivity;
		MHandler(EventRoomActivity activity){
			mActivity=new WeakReference<EventRoomActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			EventRoomActivity activity=mActivity.get();
			if (activity == null) return;
			
			super.handleMessage(msg);
			// Every message closes the dialog, including the many message 2s sent while images
			// download.
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				if(msg.obj!=null){
					// Old size marks where the new topics begin: with 20 loaded and 10 appended,
					// downImg fetches indices 20 to 29 only.
					int start=activity.detail.topic_list.size();
					activity.detail.topic_list.addAll((List<Topic>)msg.obj);
					activity.new downImg(start,activity.detail.topic_list.size()).start();
				}
				activity.adapter.notifyDataSetChanged();
				break;
			case 3:
				activity.setIcon();
				break;
			case 4:
				mToast.show(activity, msg.obj.toString());
				break;
			case 5:
				// A failed page 1 leaves page at 1; a failed page 3 sets page to 2, so the next
				// load-more asks for page 3 again.
				if(msg.arg1>1){
					activity.page=msg.arg1-1;
				}
				activity.onLoad();
				break;
			case 6:
				// Undoes the increment made in onLoadMore, leaving page at the last page that had
				// topics.
				activity.page--;
				activity.lv.setPullLoadEnable(false);
				break;
			}
		}
	}
	MHandler mHandler=new MHandler(this);
	class EventDetailThread extends Thread{
		/**
		 * Fixed at construction, so a later change to the activity's page does not alter this
		 * request.
		 */
		int page;
		public EventDetailThread(int page){
			this.page=page;
		}
		public void run(){
			try {
				DetailData temp=NetWorkGetter.event_detail(event_id, page);
				if(temp!=null){
					if(page==1){
						detail=temp;
						// The handler reads the queue in order, so init (0) runs before the
						// animations end (5).
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(5);
					}else{
						// The handler appends the page on the UI thread, where the adapter reads it.
						mHandler.sendMessage(mHandler.obtainMessage(2,temp.topic_list));
						mHandler.sendEmptyMessage(5);
					}
					// an empty further page means there is nothing more to load
					if(page!=1 && temp.topic_list.size()==0){
						mHandler.sendEmptyMessage(6);
					}
				}else{
					mHandler.sendEmptyMessage(1);
					// arg1 carries the failed page so the handler can step page back to the one
					// before it.
					mHandler.sendMessage(mHandler.obtainMessage(5,page,0));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(4,e.message));
				mHandler.sendMessage(mHandler.obtainMessage(5,page,0));
			}
		}
	}
	
	boolean running=false;
	class downImg extends Thread{
		int start,end;
		// The list this thread started with: a refresh may replace detail meanwhile.
		List<Topic> list=detail.topic_list;
		public downImg(int start,int end){
			this.start=start;
			this.end=end;
		}
		public void run(){
			// The event picture is fetched once: later threads see it non-null and skip it.
			if(detail.event_pic==null && !tool.isStrEmpty(detail.event_picUrl)){
				detail.event_pic=tool.getBitmap(detail.event_picUrl.replace("small", "middle"));
				mHandler.sendEmptyMessage(3);
			}
			// running is tested before each topic, so after onPause the loop stops at the next
			// topic.
			for(int i=start;i<end && running;i++){
				list.get(i).touxiang=tool.getBitmap(stringTool.weiboListTouxiang(list.get(i).touxiangUrl));
				mHandler.sendEmptyMessage(2);
				// Photo URLs have "small" replaced by "middle" before the fetch, as the event
				// picture's does.
				list.get(i).photo_small=tool.getBitmap(list.get(i).photo_smallUrl.replace("small", "middle"));
				mHandler.sendEmptyMessage(2);
				if(list.get(i).root_topic!=null){
					list.get(i).root_topic.photo_small=tool.getBitmap(list.get(i).root_topic.photo_smallUrl.replace("small", "middle"));
					mHandler.sendEmptyMessage(2);
				}
			}
		}
	}
}
