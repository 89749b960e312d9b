/*
 * Shows the member's topic feed from NetWorkGetter.my_detail, one page at a time, and opens
 * ReleaseActivity for posting. Each PageLoader thread fetches one page. Page 1 replaces md and is
 * bound by init, while later pages are appended on the main thread by handler code 2. downImg
 * threads fill each item's bitmaps and send code 2 to redraw. onResume and onPause cast getParent
 * to HomeMemberActivity to set the title and the top bar, so this screen must be hosted by that
 * class. The field page holds the last page asked for: load-more raises it, and failures or an
 * empty page lower it again.
 */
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
import com.ralmeria.vo.Topic;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MemberHudong extends Activity implements XListView.IXListViewListener {
	XListView lv;
	TopicAdapter adapter;
	/**
	 * Created on the main thread during construction, so codes are handled there.
	 */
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
		// The first load shows a progress dialog. Without a connection nothing loads, and the list
		// stays unbound until a refresh.
		refresh(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		((HomeMemberActivity) getParent()).setTitle(getResources().getString(
				R.string.home_member));
		// A new top view is inflated on each resume, and addTop drops the previous one.
		View v = LayoutInflater.from(this).inflate(R.layout.member_hudong_top,
				null);
		((HomeMemberActivity) getParent()).addTop(v);
	}

	/**
	 * Paired with onResume, so the top bar shows only while this screen is in front.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		((HomeMemberActivity) getParent()).removeTop();
	}

	/**
	 * The time is written as H:M:S without zero padding.
	 */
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
			// Pull-down restarts from page 1 and turns load-more back on, since code 6 may have
			// turned it off.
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
			// page is raised before the request. PageLoader lowers it again if the fetch fails,
			// and code 6 lowers it if the page comes back empty.
			page++;
			new PageLoader(page).start();
		} else {
			lv.stopLoadMore();
		}
	}

	/**
	 * Makes a new adapter for each page-1 load and fetches images for every item in it.
	 */
	void init() {
		adapter = new TopicAdapter(this, md.topic_list);
		lv.setAdapter(adapter);
		new downImg(0, md.topic_list.size()).start();
	}

	/**
	 * Opens the posting screen only for a logged-in user, passing a title string as an extra.
	 */
	public void weibo(View v) {
		if (user.hasLogin(this)) {
			Intent it = new Intent();
			it.setClass(this, ReleaseActivity.class);
			it.putExtra("title",
					getResources().getString(R.string.memberhudong_weibo_comment));
			startActivity(it);
		}
	}

	/**
	 * Unlike onRefresh, this shows the progress dialog and leaves load-more as it was.
	 */
	public void refresh(View v) {
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			page = 1;
			new PageLoader(page).start();
		}
	}

	/**
	 * Codes: 0 bind page 1; 1 generic error; 2 redraw, after appending the later page in obj if
	 * any; 4 server text; 5 stop list spinners; 6 step page back and disable load-more.
	 */
	static class MHandler extends Handler {
		WeakReference<MemberHudong> mActivity;

		MHandler(MemberHudong activity) {
			mActivity = new WeakReference<MemberHudong>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final MemberHudong activity = mActivity.get();
			if (activity == null) return;

			super.handleMessage(msg);
			// Every code dismisses the progress dialog.
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				// A code 2 with a page in obj appends that page's items and fetches images for the
				// new indexes. For example, 10 shown plus 10 new gives downImg(10, 20). A code 2
				// with no obj only redraws.
				if (msg.obj != null) {
					int start = activity.md.topic_list.size();
					activity.md.topic_list.addAll(((MemberDetail) msg.obj).topic_list);
					activity.new downImg(start, activity.md.topic_list.size()).start();
				}
				activity.adapter.notifyDataSetChanged();
				break;
			case 4:
				mToast.show(activity, msg.obj.toString());
				break;
			case 5:
				activity.onLoad();
				break;
			case 6:
				// An empty later page undoes the raise, so the next load-more asks for the same
				// number again, and load-more is turned off.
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
			// With no user, the thread finishes the activity instead of loading.
			if(user.myIsNotNull()){
			try {
				MemberDetail temp = NetWorkGetter.my_detail(page);
				if (page == 1) {
					// Page 1 stores its result in md before the checks, even when the result is
					// null.
					md = temp;
				}
				// md is null when a page 1 request returned null, temp when this page's did.
				if (md == null || temp == null) {
					mHandler.sendEmptyMessage(1);
					// A failed load-more asks for the same page next time; 5 ends the loading.
					if (page > 1) MemberHudong.this.page = page - 1;
					mHandler.sendEmptyMessage(5);
				} else {
					if (page == 1) {
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(5);
					} else {
						// Code 2 appends the page on the UI thread, where the adapter reads the list.
						mHandler.sendMessage(mHandler.obtainMessage(2, temp));
						mHandler.sendEmptyMessage(5);
					}
					// An empty later page sends code 6 after codes 2 and 5.
					if (page != 1 && temp.topic_list.size() == 0)
						mHandler.sendEmptyMessage(6);
				}
			} catch (NetWorkError e) {
				// A thrown NetWorkError shows its message through code 4 and rolls the page back,
				// just as a null reply does.
				mHandler.sendMessage(mHandler.obtainMessage(4, e.message));
				if (page > 1) MemberHudong.this.page = page - 1;
				mHandler.sendEmptyMessage(5);
			}
			}else{
				finish();
			}
		}

	}

	class downImg extends Thread {
		int start;
		int end;
		// The items as they are when the thread is made (on the UI thread): a refresh may replace
		// md while this thread runs.
		List<Topic> list = new ArrayList<Topic>(md.topic_list);

		public downImg(int start, int end) {
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {

			// For each index from start to end minus 1, up to three images are fetched, each
			// followed by a redraw. These are the avatar, with "middle" in its URL replaced by
			// "small", the small photo, and, when there is a root topic, that topic's photo with
			// "small" replaced by "middle".
			for (int i = start; i < end; i++) {
				list.get(i).touxiang = tool
						.getBitmap(list.get(i).touxiangUrl.replace(
								"middle", "small"));
				mHandler.sendEmptyMessage(2);
				list.get(i).photo_small = tool
						.getBitmap(list.get(i).photo_smallUrl);
				mHandler.sendEmptyMessage(2);
				if (list.get(i).root_topic != null) {
					list.get(i).root_topic.photo_small = tool
							.getBitmap(list.get(i).root_topic.photo_smallUrl
									.replace("small", "middle"));
					mHandler.sendEmptyMessage(2);
				}
			}
		}
	}

}
