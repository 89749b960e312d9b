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

/**
 * News list with pull-to-refresh and load-more. onCreate calls setType with the "type" extra.
 */
public class NewsActivity extends Activity implements XListView.IXListViewListener {

	List<Bloglist> list;
	Event_blogAdapter adapter;
	int page=1;
	XListView xListView;
	String type="";
	/**
	 * Loading starts here; onCreate calls it. An empty type only shows a warning.
	 */
	public void setType(String type){
		this.type=type;
		if(tool.isStrEmpty(type)){
			mToast.show(this,  getResources().getString(R.string.supernotinit));
		}else{
			//网络可用
			if(NetCheckReceiver.isConn(this)){
					mDialog.show(this);
					new NewsLoader(page).start();
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_super);
		xListView = (XListView) findViewById(R.id.xListView);
		xListView.setPullLoadEnable(true);
		// 设置监听器
		xListView.setXListViewListener(this);
		setType(getIntent().getStringExtra("type"));
	}

	
	void init(){
		adapter=new Event_blogAdapter(this,list);
		xListView.setAdapter(adapter);
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the XListView header, so list item i sits at position i+1.
				if(position>0){
					Intent it=new Intent();
					it.setClass(NewsActivity.this, NewsDetailActivity.class);
					it.putExtra("blogid", list.get(position-1).blogid);
					startActivity(it);
				}
			}
		});
		// Images download after the adapter is set, and each one sends message 2 to redraw.
		new downImg(list,0,list.size()).start();
	}
	/**
	 * Keeps the list it was given, so a refresh that replaces the activity's list does not change
	 * what it walks.
	 */
	class downImg extends Thread{
		List<Bloglist> list;
		int start;
		int end;
		
		public downImg(List<Bloglist> list,int start,int end){
			this.list=list;
			this.start=start;
			this.end=end;
		}
		@Override
		public void run() {
			// end is exclusive, and rows without a picUrl are skipped.
			for (int a = start; a < end ; a++) {
				if (!tool.isStrEmpty(list.get(a).picUrl)) {
					list.get(a).pic = tool.getBitmap(list.get(a).picUrl.replace("small",
							"middle"));
					mHandler.sendEmptyMessage(2);
				}
			}
		}
	}

	private void onLoad() {
		xListView.stopRefresh();
		xListView.stopLoadMore();
		Calendar c = Calendar.getInstance();
		// Time is shown without zero padding, for example 9:5:3.
		xListView.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":"
				+ c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

	@Override
	public void onRefresh() {
		//网络可用
		if(NetCheckReceiver.isConn(this)){
			// Pull-down reloads from page 1 and turns load-more back on, since message 5 may have
			// turned it off.
			page=1;
			new NewsLoader(page).start();
			xListView.setPullLoadEnable(true);
		}else{
			xListView.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		//网络可用
		if(NetCheckReceiver.isConn(this)){
			// page advances before the request, and message 5 moves it back when the page comes
			// back empty; the loader moves it back when the request fails.
			page++;
			new NewsLoader(page).start();
		}else{
			xListView.stopLoadMore();
		}
	}
	

	class NewsLoader extends Thread{
		int page;
		
		public NewsLoader(int page) {
			this.page=page;
		}
		@Override
		public void run() {
			try {	
				List<Bloglist> temp=NetWorkGetter.news(type,page);
				if (temp!= null) {
					// Page 1 replaces the list and goes through init, which builds the adapter.
					// Later pages are appended by message 2 on the UI thread, then images are
					// fetched just for the new rows, which are temp's.
					if (page == 1) {
						list = temp;
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(4);
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(2, temp));
						mHandler.sendEmptyMessage(4);
						new downImg(temp,0,temp.size()).start();
						if(temp.size()==0)
							mHandler.sendEmptyMessage(5);
					}
					if(temp.size()==0)
						mHandler.sendEmptyMessage(5);
				} else {
					// A null result means a system error (message 1). A thrown NetWorkError sends
					// its text as message 3. Either way a failed load-more takes its page back and
					// the indicators stop.
					if(page>1) NewsActivity.this.page--;
					mHandler.sendEmptyMessage(1);
					mHandler.sendEmptyMessage(4);
				}
			} catch (NetWorkError e) {
				if(page>1) NewsActivity.this.page--;
				mHandler.sendMessage(mHandler.obtainMessage(3,
						e.message));
				mHandler.sendEmptyMessage(4);
			}
		}
	}
	
	/**
	 * Keeps the activity weakly, and dismisses the progress dialog on every message before acting
	 * on its code.
	 */
	static class MHandler extends Handler{
		
		WeakReference<NewsActivity> mActivity;
		
		MHandler(NewsActivity activity){
			mActivity=new WeakReference<NewsActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			NewsActivity activity=mActivity.get();
			if (activity == null) return;
			super.handleMessage(msg);
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:// 初始化加载完成
				activity.init();
				break;
			case 1:// 系统错误
				mToast.error(activity);
				break;
			case 2:// 更新图片
				// A later page comes as obj and is appended here, on the UI thread the list is drawn on.
				if(msg.obj!=null)
					activity.list.addAll((List<Bloglist>) msg.obj);
				activity.adapter.notifyDataSetChanged();
				break;
			case 3://显示出错信息
				mToast.show(activity, msg.obj.toString());
				break;
			case 4://停止刷新和加载
				activity.onLoad();
				break;
			case 5://没有更多数据
				activity.page--;
				activity.xListView.setPullLoadEnable(false);
				break;
			default:
				break;
			}
		}
	}
	MHandler mHandler=new MHandler(this);
}
