package com.ralmeria.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.XListView.XListView;
import com.ralmeria.member.weibo.ReleaseActivity;
import com.ralmeria.member.weibo.TopicAdapter;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.MemberDetail;

import java.lang.ref.WeakReference;
import java.util.Calendar;

/**
 * The member's own topic feed. Unlike MemberCeo, later pages are appended at the end.
 */
public class MemberHudong extends Activity implements XListView.IXListViewListener {
	XListView lv;
	TopicAdapter adapter;
	MHandler mHandler = new MHandler(this);
	MemberDetail md;
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.member_hudong);
		lv = (XListView) findViewById(R.id.mListView1);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
		refresh(null);
	}

	@Override
	protected void onResume() {
		// This must run as a tab of HomeMemberActivity, because getParent() is cast without a
		// check.
		super.onResume();
		((HomeMemberActivity) getParent()).setTitle(getResources().getString(
				R.string.home_member));
		// The top bar is inflated on every resume and removed in onPause, so it shows only while
		// this tab is in front.
		View v = LayoutInflater.from(this).inflate(R.layout.member_hudong_top,
				null);
		((HomeMemberActivity) getParent()).addTop(v);
	}

	@Override
	protected void onPause() {
		super.onPause();
		((HomeMemberActivity) getParent()).removeTop();
	}

	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":"
				+ c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(this)) {
			// Refresh goes back to page 1 and re-enables the load-more that code 6 turned off.
			page = 1;
			new PageLoader(page).start();
			lv.setPullLoadEnable(true);
		} else {
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(this)) {
			// Load-more appends the next page. Code 6 undoes the increment when that page comes
			// back empty.
			page++;
			new PageLoader(page).start();
		} else {
			lv.stopLoadMore();
		}
	}

	void init() {
		adapter = new TopicAdapter(this, md.topic_list);
		lv.setAdapter(adapter);
		new downImg(0, md.topic_list.size()).start();
	}

	public void weibo(View v) {
		if (user.hasLogin(this)) {
			Intent it = new Intent();
			it.setClass(this, ReleaseActivity.class);
			it.putExtra("title",
					getResources().getString(R.string.memberhudong_weibo_comment));
			startActivity(it);
		}
	}

	public void refresh(View v) {
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			page = 1;
			new PageLoader(page).start();
		}
	}

	/**
	 * Codes: 0 bind page 1; 1 generic error; 2 redraw; 4 server text; 5 stop list spinners; 6 step
	 * page back and disable load-more.
	 */
	static class MHandler extends Handler {
		WeakReference<MemberHudong> mActivity;

		MHandler(MemberHudong activity) {
			mActivity = new WeakReference<MemberHudong>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final MemberHudong activity = mActivity.get();

			super.handleMessage(msg);
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				activity.adapter.notifyDataSetChanged();
				break;
			case 4:
				mToast.show(activity, msg.obj.toString());
				break;
			case 5:
				activity.onLoad();
				break;
			case 6:
				activity.page--;
				activity.lv.setPullLoadEnable(false);
				break;
			}
		}

	}

	class PageLoader extends Thread {
		int page;

		public PageLoader(int page) {
			this.page = page;
		}

		@Override
		public void run() {
			// Without a user the activity finishes and no message is posted.
			if(user.myIsNotNull()){
			try {
				// start is the size before appending. With 10 shown and 10 new, downImg(10, 20)
				// covers indexes 10 to 19.
				int start = 0;
				MemberDetail temp = NetWorkGetter.my_detail(page);
				if (page == 1) {
					md = temp;
				} else {
					start = md.topic_list.size();
					md.topic_list.addAll(temp.topic_list);
				}
				// md is null only when a page 1 request returned null.
				if (md == null) {
					mHandler.sendEmptyMessage(1);
				} else {
					if (page == 1) {
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(5);
					} else {
						mHandler.sendEmptyMessage(2);
						mHandler.sendEmptyMessage(5);
						new downImg(start, md.topic_list.size()).start();
					}
					if (page != 1 && temp.topic_list.size() == 0)
						mHandler.sendEmptyMessage(6);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(4, e.message));
			}
			}else{
				finish();
			}
		}

	}

	class downImg extends Thread {
		int start;
		int end;

		public downImg(int start, int end) {
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {

			// A redraw is posted after each image so the pictures appear one by one. Avatars are
			// fetched at small size and root-topic photos at middle size.
			for (int i = start; i < end; i++) {
				md.topic_list.get(i).touxiang = tool
						.getBitmap(md.topic_list.get(i).touxiangUrl.replace(
								"middle", "small"));
				mHandler.sendEmptyMessage(2);
				md.topic_list.get(i).photo_small = tool
						.getBitmap(md.topic_list.get(i).photo_smallUrl);
				mHandler.sendEmptyMessage(2);
				if (md.topic_list.get(i).root_topic != null) {
					md.topic_list.get(i).root_topic.photo_small = tool
							.getBitmap(md.topic_list.get(i).root_topic.photo_smallUrl
									.replace("small", "middle"));
					mHandler.sendEmptyMessage(2);
				}
			}
		}
	}

}
