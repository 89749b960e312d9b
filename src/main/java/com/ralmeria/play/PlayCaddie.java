/*
 * Lists caddies in a pull-to-refresh list, loading them page by page and filtering by a typed
 * keyword; a row's order button opens a booking screen for that caddie. LoadQiutongThread fetches
 * one page and downImg fetches photos one at a time, and both report to MHandler on the UI thread
 * through numbered messages. The page and list fields are shared between the UI thread and the
 * loader. A page-1 result replaces the list and rebuilds the adapter, while a later page is
 * appended to it. MHandler holds the activity through a weak reference, so queued messages do not
 * keep a finished activity alive.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.XListView.XListView;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Qiutong;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

/**
 * 玩乐娱乐菜单_球童介绍
 */
public class PlayCaddie extends Activity implements XListView.IXListViewListener{

	XListView lv;
	EditText search_et;
	
	QiutongListAdapter adapter;
	
	List<Qiutong> list;
	
	/**
	 * Last page requested; it starts at 1 and is moved back by message 4 when a page fails, or by
	 * message 5 when a page comes back empty.
	 */
	int page=1;
	/**
	 * Search keyword, URL-encoded on every request.
	 */
	String key="";
	MHandler mHandler = new MHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_caddie); 
		lv = (XListView)findViewById(R.id.xListView);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
		search_et = (EditText)findViewById(R.id.search_et);
		// Offline, nothing is loaded and list stays null until a refresh or load-more succeeds.
		if(NetCheckReceiver.isConn(this)){
			mDialog.show(this);
			new LoadQiutongThread(page).start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		((HomePlayActivity)getParent()).setTitle(getResources().getString(R.string.play_caddie));
	}
	
	/**
	 * Restarts from page 1 with the typed keyword; the result replaces the list through message 0.
	 */
	public void search(View v){
		if(NetCheckReceiver.isConn(this)){
			page=1;
			key = search_et.getText().toString();
			mDialog.show(this);
			new LoadQiutongThread(page).start();
		}
	}
	
	/**
	 * Runs for every page-1 result: it installs a new adapter and fetches photos for the whole
	 * list.
	 */
	void init(){
		
		adapter = new QiutongListAdapter(this, list);
		lv.setAdapter(adapter);
		new downImg(list, 0, list.size()).start();
	}
	
	/**
	 * Stops both the refresh and load-more indicators, then stamps the time as hour:minute:second
	 * without zero padding, e.g. 9:5:7.
	 */
	private void onLoad() {
        lv.stopRefresh();
        lv.stopLoadMore();
        Calendar c = Calendar.getInstance();
        lv.setRefreshTime(new StringBuilder().append(c.get(Calendar.HOUR_OF_DAY)).append(":")
				.append(c.get(Calendar.MINUTE)).append(":")
				.append(c.get(Calendar.SECOND)).toString());
    }
	
	@Override
	public void onRefresh() {
		if(NetCheckReceiver.isConn(this)){
			page=1;
			new LoadQiutongThread(page).start();
			// Turns load-more back on, since message 5 turns it off once the end of the list is
			// reached.
			lv.setPullLoadEnable(true);
		}else{
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if(NetCheckReceiver.isConn(this)){
			// The page is advanced before the request, and message 5 steps it back when that page
			// comes back empty. With no list yet (opened offline), page 1 is loaded instead.
			if(list!=null)
				page++;
			new LoadQiutongThread(page).start();
		}else{
			lv.stopLoadMore();
		}
	}
	
	/**
	 * 点击预订
	 * @param v
	 */
	public void order(View v){
		if(list==null){
			mToast.loading(this);
		}else{
			Intent it = new Intent(this,PlayCaddieOrderActivity.class);
			// The clicked view's tag holds the row's index into list.
			Qiutong temp = list.get((Integer) v.getTag());
			temp.qiutong_photo=null;//因为图片太大会发生异常 故另外做处理
			it.putExtra("Qiutong", temp);
			startActivity(it);
		}
	}
	
	class LoadQiutongThread extends Thread{
		
		int page;
		public LoadQiutongThread(int page) {
			this.page = page;
		}

		@Override
		public void run() {
			try {
				List<Qiutong> temp = NetWorkGetter.qiutong(page,tool.urlCode(key));
				
				if(temp!=null){
					
					// Page 1 replaces the list and rebuilds the adapter. Later pages are appended
					// by message 2 on the UI thread, and photos are fetched only for the new page.
					if(page==1){
						list = temp;
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(4);
					}else{
						mHandler.sendMessage(mHandler.obtainMessage(2,temp));
						mHandler.sendEmptyMessage(4);
						// The Qiutong objects in temp are the same ones appended by message 2, so
						// each photo set here appears in the list at the next redraw.
						new downImg(temp,0,temp.size()).start();
						// An empty later page means there is nothing more to load; message 5 moves
						// page back and disables load-more.
						if(temp.size()==0){
							mHandler.sendEmptyMessage(5);
						}
					}
				}else{
					mHandler.sendEmptyMessage(1);
					// arg1 carries the failed page. For example, if page 3 fails, message 4 sets
					// page to 2, so the next load-more asks for page 3 again. A failed page 1
					// leaves page unchanged.
					mHandler.sendMessage(mHandler.obtainMessage(4, page, 0));
				}
				
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
				mHandler.sendMessage(mHandler.obtainMessage(4, page, 0));
			}
		}
		
	}
	
	/**
	 * 下载图片
	 *
	 */
	class downImg extends Thread{

		// The list this thread started with, as a search or refresh replaces the activity's.
		List<Qiutong> list;
		int start;
		int end;
		
		public downImg(List<Qiutong> list, int start, int end) {
			this.list = list;
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {
			// Each downloaded photo triggers a redraw (message 2 with no obj); entries without a
			// photo URL are skipped.
			for(int i=start;i<end;i++){
				if(!tool.isStrEmpty(list.get(i).qiutong_photoUrl)){
					list.get(i).qiutong_photo = tool.getBitmap(list.get(i).qiutong_photoUrl);
					mHandler.sendEmptyMessage(2);
				}
			}
		}
		
	}
	
	static class MHandler extends Handler{
		WeakReference<PlayCaddie> mActivity; 
		
		MHandler(PlayCaddie activity) { 
			mActivity = new WeakReference<PlayCaddie>(activity); 
		} 
		@Override
		public void handleMessage(Message msg)  {
			PlayCaddie activity = mActivity.get();
			if(activity==null)
				return;
			super.handleMessage(msg);
			// Every message closes the loading dialog, photo redraws included.
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				// A loaded page comes as obj and is appended here; photo redraws carry none.
				if(msg.obj!=null)
					activity.list.addAll((List<Qiutong>)msg.obj);
				activity.adapter.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			// Successful loads send message 4 with arg1 0, which leaves page unchanged.
			case 4:
				// arg1 is the page of a failed request, asked again next time.
				if(msg.arg1>1)
					activity.page=msg.arg1-1;
				activity.onLoad();
				break;
			case 5:
				// Case 5 then falls through into default, which does nothing more.
				activity.page--;
				activity.lv.setPullLoadEnable(false);
			default:
				break;
			}
		}
	};
}
