package com.ralmeria.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.XListView.XListView;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Bloglist;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public class NewsSuperActivity extends Activity implements XListView.IXListViewListener{
    XListView lv;
    List<Bloglist> list;
    Event_blogAdapter adapter;
    int page = 1;
    String type = "";

    /**
     * Holds the activity only weakly, so messages still queued after it closes do not keep it in
     * memory.
     */
    MHandler mHandler = new MHandler(this);
    static class MHandler extends Handler {
    	WeakReference<NewsSuperActivity> mActivity;
    	MHandler(NewsSuperActivity activity) {
            mActivity = new WeakReference<NewsSuperActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
        	final NewsSuperActivity activity = mActivity.get();
        	if (activity == null) return;
            super.handleMessage(msg);
            mDialog.dismiss(activity);
            switch(msg.what) {
            case 0:
            	activity.init();
            	break;
            case 1:
            	mToast.error(activity);
            	break;
            case 2:
            	// A later page comes as obj and is appended here, on the UI thread the list is drawn on.
            	if(msg.obj != null){
            		activity.list.addAll((List<Bloglist>) msg.obj);
            	}
            	activity.adapter.notifyDataSetChanged();
            	break;
            case 3:
            	mToast.show(activity, msg.obj.toString());
            	break;
            case 4:
            	activity.onLoad();
            	break;
            case 5:
            	// An empty page undoes the increment from onLoadMore, so page stays on the last
            	// page that had data, and load-more is switched off.
            	activity.page --;
            	activity.lv.setPullLoadEnable(false);
            	break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.news_super);
    	lv = (XListView)findViewById(R.id.xListView);
    	lv.setPullLoadEnable(true);
    	lv.setXListViewListener(this);
    	type = getIntent().getStringExtra("type");
    	if(tool.isStrEmpty(type)){
    		mToast.show(this, getResources().getString(R.string.supernotinit));
    	}else{
    		//news load
    		if(NetCheckReceiver.isConn(this)){
    			mDialog.show(this);
    			new NewsLoadThread(page).start();
    		}
    	}
    }
    
    void init(){
    	adapter = new Event_blogAdapter(this, list);
    	lv.setAdapter(adapter);
    	lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Row p maps to list index p-1, so position 0 opens nothing.
				if(position > 0){
					Intent it = new Intent();
					it.setClass(NewsSuperActivity.this, NewsDetailActivity.class);
					it.putExtra("blogid", NewsSuperActivity.this.list.get(position-1).blogid);
					startActivity(it);
				}
			}
    	});
    	new downImg(list,0,list.size()).start();
    }
    
    /**
     * Fetches pictures for list indices start (inclusive) to end (exclusive), with "small" in the
     * URL replaced by "middle". It redraws after each picture. It keeps the list it was given, so a
     * refresh that replaces the activity's list does not change what it walks.
     */
    class downImg extends Thread{
    	List<Bloglist> list;
    	int start, end;
    	public downImg(List<Bloglist> list, int start, int end){
    		this.list = list;
    		this.start = start;
    		this.end = end;
    	}
    	@Override
    	public void run() {
    		for(int i=start;i<end;i++){
    			if(!tool.isStrEmpty(list.get(i).picUrl)){
    				list.get(i).pic = tool.getBitmap(list.get(i).picUrl.replace("small", "middle"));
    				mHandler.sendEmptyMessage(2);
    			}
        	}
    	}
    }
    
    private void onLoad() {
    	lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		// Fields are not zero-padded: 9:05:03 shows as 9:5:3.
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND));
    }

    class NewsLoadThread extends Thread{
    	/**
    	 * The page is fixed when the thread is made, so later changes to the activity's page do
    	 * not alter this request.
    	 */
    	int page;
    	public NewsLoadThread(int page){
    		this.page = page;
    	}
    	@Override
    	public void run() {
    		try {
				List<Bloglist> temp = NetWorkGetter.news(type,page);
	    		if(temp != null){
	    			// Page 1 replaces the whole list. Later pages are appended.
	    			if(page == 1){
	    				list = temp;
	        			mHandler.sendEmptyMessage(0);
	    				mHandler.sendEmptyMessage(4);
	    			}else{
	    				// Message 2 appends the page. Only the new rows need pictures, and they are
	    				// the same rows as in temp.
	    				mHandler.sendMessage(mHandler.obtainMessage(2, temp));
	    				mHandler.sendEmptyMessage(4);
	    				new downImg(temp,0,temp.size()).start();
	    				if(temp.size() == 0){
	    					mHandler.sendEmptyMessage(5);
	    				}
	    			}
	    			if(temp.size() == 0){
	    				mHandler.sendEmptyMessage(5);
	    			}
	    		}else{
	    			// A failed load-more takes its page back; either failure stops the indicators.
	    			if(page > 1) NewsSuperActivity.this.page--;
	    			mHandler.sendEmptyMessage(1);
	    			mHandler.sendEmptyMessage(4);
	    		}
			} catch (NetWorkError e) {
				if(page > 1) NewsSuperActivity.this.page--;
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
				mHandler.sendEmptyMessage(4);
			}
    	}
    }
    
    @Override
	public void onRefresh() {
		if(NetCheckReceiver.isConn(this)){
			page = 1;
			new NewsLoadThread(page).start();
			// Turns load-more back on after an empty page switched it off.
			lv.setPullLoadEnable(true);
		}else{
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if(NetCheckReceiver.isConn(this)){
			// Increments before the request. Message 5 takes it back if the page comes back empty,
			// and the loader takes it back if the request fails.
			page ++;
			new NewsLoadThread(page).start();
		}else{
			lv.stopLoadMore();
		}
	}
}
