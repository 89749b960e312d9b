/*
 * Shows a paged, pull-to-refresh ranking of users fetched by NetWorkGetter.chadian_rank, and opens
 * another user's profile when a row is tapped. A UserRankLoader thread fetches one page and
 * reports only through mHandler, which runs on the UI thread. Page 1 arrives as message 0 and
 * builds the adapter in init. The page field is shared state: onRefresh resets it to 1, onLoadMore
 * raises it before fetching, and messages 4 and 5 step it back when a request fails or comes back
 * empty, so the next pull asks for that page again.
 */
package com.ralmeria.game;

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
import com.ralmeria.othercenter.OthercenterActivityNew;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.user.user;
import com.ralmeria.vo.Userinfo;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

/**
 * XListView calls onRefresh on pull-down and onLoadMore on pull-up through this listener.
 */
public class GameChampion2Activity extends Activity implements XListView.IXListViewListener{
	public static final String ID  = "GameChampion2Activity";
	GameChampion2Adapter adapter2;
	/**
	 * The same list object is handed to adapter2 in init, so appending to it and calling
	 * notifyDataSetChanged updates the rows. It is null until page 1 arrives.
	 */
	List<Userinfo> list2;
	XListView lv;
	/**
	 * Last page requested, starting at 1.
	 */
	int page = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the event list's layout; only its XListView is looked up.
		setContentView(R.layout.game_champion_1);
		lv = (XListView) findViewById(R.id.xListView1);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
		// With no connection nothing is requested, and the list stays empty until a later refresh
		// succeeds.
		if (NetCheckReceiver.isConn(GameChampion2Activity.this)) {
			mDialog.show(GameChampion2Activity.this);
			new UserRankLoader(page).start();
		}
	}

	/**
	 * Each call builds a new adapter over the current list2, so a refresh replaces the rows rather
	 * than appending.
	 */
	void init() {
		adapter2 = new GameChampion2Adapter(GameChampion2Activity.this, list2);
		lv.setAdapter(adapter2);
		// 用户点击事件
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the list header, so rows are offset by one: tapping position 3
				// reads list2.get(2).
				if(position > 0){
					// Tapping one's own entry does nothing. For others the intent carries uid,
					// real name and avatar, and user.hasLogin decides whether to start it.
					if(!user.isMe(list2.get(position-1).uid)){
						Intent it=new Intent();
						it.setClass(GameChampion2Activity.this, OthercenterActivityNew.class);
						it.putExtra("uid", list2.get(position-1).uid);
						it.putExtra("name", list2.get(position-1).realname);
						it.putExtra("touxiang", list2.get(position-1).touxiang);
						user.hasLogin(GameChampion2Activity.this,it);
					}
				}
			}
		});
	}

	class UserRankLoader extends Thread {
		int page;

		public UserRankLoader(int page) {
			this.page = page;
		}

		@Override
		public void run() {
			try {
				// A null result counts as a generic failure (messages 1 and 4). A NetWorkError
				// shows its own text instead.
				List<Userinfo> temp = NetWorkGetter.chadian_rank(page);
				if (temp != null) {
					// Page 1 replaces list2 and message 0 builds the adapter. Later pages go to
					// message 2, which appends them on the UI thread to the list the adapter
					// already holds.
					if (page == 1) {
						list2 = temp;
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(4);
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(2, temp));
						mHandler.sendEmptyMessage(4);
						// An empty later page means there is no more data. Message 5 is queued
						// after message 4 with arg1 0, so a request for page 3 that comes back
						// empty leaves page at 2 and turns load-more off.
						if (temp.size() == 0) {
							mHandler.sendEmptyMessage(5);
						}
					}
				} else {
					mHandler.sendEmptyMessage(1);
					// arg1 carries the failed page so message 4 can set page one below it. For
					// page 1 the arg1 > 1 check leaves page unchanged.
					mHandler.sendMessage(mHandler.obtainMessage(4, page, 0));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
				mHandler.sendMessage(mHandler.obtainMessage(4, page, 0));
			}
		}
	}
	/**
	 * Stops both animations because it does not track which one started. The time has no zero
	 * padding, for example 9:5:3.
	 */
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}
	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(GameChampion2Activity.this)) {
			// Load-more is re-enabled here because message 5 may have turned it off.
			page = 1;
			new UserRankLoader(page).start();
			lv.setPullLoadEnable(true);
		} else {
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(GameChampion2Activity.this)) {
			// Raised before the request; message 4 lowers it again if the request fails.
			page++;
			new UserRankLoader(page).start();
		} else {
			lv.stopLoadMore();
		}
	}
	/**
	 * Message codes: 0 builds the list, 1 shows the generic error, 2 redraws rows (after appending
	 * the page in obj, if any), 3 shows the error text, 4 ends the animation (arg1: the page of a
	 * failed request, asked again next time), 5 marks the end of data. Each message also dismisses
	 * the dialog.
	 */
	static class MHandler extends Handler {
		WeakReference<GameChampion2Activity> mActivity;

		MHandler(GameChampion2Activity activity) {
			mActivity = new WeakReference<GameChampion2Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			GameChampion2Activity activity = mActivity.get();
			// The activity may be gone by the time a worker posts, since the handler holds it only
			// weakly.
			if (activity == null) return;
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
				if (msg.obj != null) {
					// The append runs on the UI thread, where the adapter reads the list.
					activity.list2.addAll((List<Userinfo>) msg.obj);
				}
				activity.adapter2.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			case 4:
				if (msg.arg1 > 1) {
					activity.page = msg.arg1 - 1;
				}
				activity.onLoad();
				break;
			case 5:
				activity.page--;
				activity.lv.setPullLoadEnable(false);
				break;
			}
		}

	}

	/**
	 * Created as a field, so it exists before onCreate starts the first loader.
	 */
	MHandler mHandler = new MHandler(this);
}
