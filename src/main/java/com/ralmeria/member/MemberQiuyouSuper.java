package com.ralmeria.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.XListView.XListView;
import com.ralmeria.othercenter.OthercenterActivityNew;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.LoginActivity;
import com.ralmeria.user.user;
import com.ralmeria.vo.Userinfo;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

/**
 * Paged user list for action kind and uid. Loading runs on background threads, and results reach
 * the UI through MHandler.
 */
public class MemberQiuyouSuper extends Activity implements XListView.IXListViewListener {
	UserlistAdapter adapter;
	String kind;
	XListView lv;
	List<Userinfo> list;
	int uid;
	boolean at = false;// at为真，点击item表示选择某人

	int page = 1;

	MHandler mHandler = new MHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_qiuyou_super);

		kind = getIntent().getAction();

		// Without a logged-in user and without a "uid" extra, uid stays 0.
		int defId = 0;
		if (user.myIsNotNull())
			defId = user.my.uid;
		uid = getIntent().getIntExtra("uid", defId);

		at = getIntent().getBooleanExtra("at", false);

		// 初始化列表
		lv = (XListView) findViewById(R.id.xListView1);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
		// Only the first load shows the dialog. The handler dismisses it on every message.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this); 
			new UserlistLoader(page).start();
		}
	}

	/**
	 * Runs after every page-1 load (message 0), so each refresh builds a new adapter over the new
	 * list.
	 */
	void init() {
		adapter = new UserlistAdapter(this, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Log.d("size,arg2",list.size()+","+position);
				
				// Row positions are shifted by the header. Item i sits at position i+1, and size+1 is
				// the footer.
				if (position == 0)// 头部被点击
					return;
				else if (position == list.size() + 1)
					onLoadMore();
				else if (at) {
					Userinfo temp = list.get(position - 1);
					// The avatar bitmap is dropped before the user goes into the result intent.
					// The parent activity receives the result and finishes.
					temp.touxiang = null;
					Intent it = new Intent();
					it.putExtra("user", temp);
					getParent().setResult(RESULT_OK, it);
					getParent().finish();
                    Log.e("test",temp.username);
				} else {
					
					if(user.my==null){
					Intent it = new Intent();
					it.setClass(MemberQiuyouSuper.this, LoginActivity.class);
					it.putExtra("cls", getClass());
					MemberQiuyouSuper.this.startActivity(it);				
					}else{
					Intent it = new Intent();
					it.setClass(MemberQiuyouSuper.this,
							OthercenterActivityNew.class);
					it.putExtra("uid", list.get(position - 1).uid);
					it.putExtra("name", list.get(position - 1).username);
					MemberQiuyouSuper.this.startActivity(it);
					}

				}
			}
		});

		new downImg(0, list.size()).start();
	}

	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		// Time is not zero-padded, for example 9:5:3.
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":"
				+ c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

	/** 重新加载 */
	public void onRefresh() {
		if (NetCheckReceiver.isConn(this)) {
			page = 1;
			new UserlistLoader(page).start();
		} else
			lv.stopRefresh();
	}

	/** 加载更多 */
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(this)) {
			// The page is advanced before loading, unless no first page has come yet. Message 5
			// undoes this when the page comes back empty, message 6 when the load fails.
			if (list != null)
				page += 1;
			new UserlistLoader(page).start();
		} else
			lv.stopLoadMore();
	}

	class UserlistLoader extends Thread {
		int page;

		public UserlistLoader(int page) {
			this.page = page;
		}

		@Override
		public void run() {
			try {
				List<Userinfo> temp = NetWorkGetter.list_info(kind, uid, page);
			
				// Message 0 (page 1, which replaces list) or 2 (a later page, appended) carries
				// the rows to the main thread, then 4 stops the refresh indicators. A null result
				// sends 1, and 6 gives the page back and stops them.
				if (temp != null) {
					if (page == 1) {
						mHandler.sendMessage(mHandler.obtainMessage(0, temp));
						mHandler.sendEmptyMessage(4);
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(2, page, 0, temp));
						mHandler.sendEmptyMessage(4);
					}
					// An empty later page means the end: step page back and disable pull-load.
					if(page!=1&&temp.size()==0)
						mHandler.sendEmptyMessage(5);
				} else {
					mHandler.sendEmptyMessage(1);//error
					mHandler.sendMessage(mHandler.obtainMessage(6, page, 0));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
				mHandler.sendMessage(mHandler.obtainMessage(6, page, 0));
			}
		}
	}

	class downImg extends Thread {
		// The list held when the thread is made; a refresh may replace the field meanwhile.
		List<Userinfo> list = MemberQiuyouSuper.this.list;
		int start;
		int end;

		public downImg(int start, int end) {
			this.start = start;
			this.end = end;
		}

		public void run() {
			// Only rows in [start, end) without an avatar are fetched, and each success redraws
			// the list.
			for (int i = start; i < end; i++)
				if (list.get(i).touxiang == null) {
					list.get(i).touxiang = tool.getBitmap(list.get(i).touxiangUrl
							.replace("middle", "small"));
					mHandler.sendEmptyMessage(2);
				}
		}
	}

	/**
	 * Static, with a weak reference, so queued messages do not keep the activity alive.
	 */
	static class MHandler extends Handler {
		WeakReference<MemberQiuyouSuper> mActivity;

		MHandler(MemberQiuyouSuper activity) {
			mActivity = new WeakReference<MemberQiuyouSuper>(activity);
		}

		public void handleMessage(Message msg) {
			MemberQiuyouSuper activity = mActivity.get();
			if (activity == null) return;
			super.handleMessage(msg);
			mDialog.dismiss(activity); 
			switch (msg.what) {
			case 0:
				activity.list = (List<Userinfo>) msg.obj;
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				// A later page is appended here, unless a refresh has reset page since it was
				// asked for. start marks where the new rows begin: 20 rows plus 10 gives 20 and 30.
				if (msg.obj != null && msg.arg1 == activity.page) {
					int start = activity.list.size();
					activity.list.addAll((List<Userinfo>) msg.obj);
					activity.new downImg(start, activity.list.size()).start();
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
				activity.page--;
				activity.lv.setPullLoadEnable(false);
				break;
			case 6:
				// A failed load gives its page back (unless a refresh reset it) and stops the
				// indicators.
				if (msg.arg1 == activity.page && msg.arg1 > 1)
					activity.page--;
				activity.onLoad();
				break;
			}
		}
	}
}
