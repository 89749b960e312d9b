/*
 * Shows a paged list of score cards for a uid, which comes from the intent or defaults to the
 * current user. ScoreListLoader threads fetch each page and report to MHandler on the UI thread.
 * Page 1, loaded on create, on refresh or by a filter button, replaces the list and rebuilds the
 * adapter. Later pages, loaded by pull-up, are appended. downImg threads fetch thumbnails row by
 * row and request a redraw after each one. page follows the last requested page and is rolled back
 * when a later page fails or comes back empty.
 */
package com.ralmeria.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.XListView.XListView;
import com.ralmeria.member.HomeMemberActivity;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Score_list;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

/**
 * 所有成绩卡页面，分为自己的成绩卡列表和球友的成绩卡列表，通过uid来区分
 */
public class HistoryActivity extends Activity implements XListView.IXListViewListener {
	XListView lv;
	List<Score_list> list;
	HistoryAdapter adapter;

	/**
	 * The last requested page. Each loader keeps its own copy, and handler cases 4 and 5 adjust
	 * this field afterwards.
	 */
	int page = 1;
	String city = "";
	/**
	 * Holds the activity only weakly, so queued messages do not keep a closed screen alive; once
	 * the activity is collected, messages are dropped.
	 */
	MHandler mHandler = new MHandler(this);

	static class MHandler extends Handler {
		WeakReference<HistoryActivity> mActivity;

		MHandler(HistoryActivity activity) {
			mActivity = new WeakReference<HistoryActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			HistoryActivity activity = mActivity.get();
			if (activity == null) return;
			super.handleMessage(msg);
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:// 初始化
				activity.lv.setPullLoadEnable(true);
				// A failed page 1 sends message 1 instead, so init only runs after a non-null page
				// 1.
				activity.init();
				break;
			case 1:// 请求失败
				mToast.error(activity);
				break;
			case 2:// 列表或Bitmap更新
				// A later page comes as obj and is appended here, on the UI thread; only its new
				// rows get images.
				if (msg.obj != null) {
					int start = activity.list.size();
					activity.list.addAll((List<Score_list>) msg.obj);
					activity.new downImg(start, activity.list.size()).start();
				}
				activity.adapter.notifyDataSetChanged();
				break;
			case 3:// e.message
				mToast.show(activity, msg.obj.toString());
				break;
			// For example, if page 3 fails, page becomes 2 and the next load-more asks for 3
			// again. Successful loads send arg1 0, so page is left unchanged.
			case 4:// 停止刷新动画
				// arg1 is the page of a failed request, asked again next time.
				if (msg.arg1 > 1)
					activity.page = msg.arg1 - 1;
				activity.onLoad();
				break;
			case 5:// 没有更多数据
				// An empty later page is not kept as requested, and pull-up loading stays off
				// until a later page 1 load turns it back on in case 0.
				activity.page--;
				activity.lv.setPullLoadEnable(false);
				break;
			}
		}
	}

	int uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2history);

		uid = getIntent().getIntExtra("uid", user.my.uid);
		String title = getIntent().getStringExtra("title");
		if (!tool.isStrEmpty(title)) {
			findViewById(R.id.banner).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.textView1)).setText(title);
		}

		lv = (XListView) findViewById(R.id.XListView1);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);

		if (NetCheckReceiver.isConn(HistoryActivity.this)) {
			mDialog.show(this);
			new ScoreListLoader(page).start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only when hosted inside HomeMemberActivity, whose title is set instead of this screen's.
		if (getParent() != null)
			((HomeMemberActivity) getParent()).setTitle(getResources().getString(R.string.historyactivity_title));
	}

	// 增加按钮，跳转到AddActivity
	public void add(View v) {
		Intent it = new Intent();
		it.setClass(this, AddActivity.class);
		startActivity(it);
		finish();
	}

	public void finish(View v) {
		finish();
	}

	// 初始化listview
	void init() {
		adapter = new HistoryAdapter(list, this);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Position 0 is the list header, so rows are shifted by one: position 1 is list
				// index 0.
				if (position > 0) {
					Intent it = new Intent(HistoryActivity.this, HistoryDetailActivity.class);
					it.putExtra("id", list.get(position - 1).id);
					startActivity(it);
				}
			}
		});
		// Every row of a fresh page 1 gets its image fetched; appended pages are handled in case
		// 2.
		new downImg(0, list.size()).start();
	}

	// 下载图片
	class downImg extends Thread {
		int start;
		int end;
		// The list this thread was started for; a refresh or filter replacing the activity's list
		// does not change it.
		List<Score_list> list = HistoryActivity.this.list;

		public downImg(int start, int end) {
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {
			super.run();
			// Each image triggers message 2 with no obj, which only redraws the list.
			for (int i = start; i < end; i++) {
				list.get(i).uploadimg_small = tool.getBitmap(list.get(i).uploadimg_smallUrl);
				mHandler.sendEmptyMessage(2);
			}
		}
	}

	// 停止刷新或更新动画，更新刷新时间
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		// Fields are not zero-padded, so 9:05:07 shows as 9:5:7.
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(HistoryActivity.this)) {
			page = 1;
			new ScoreListLoader(page).start();
		} else
			lv.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(HistoryActivity.this)) {
			// page is raised before the request and rolled back through messages 4 or 5 if that
			// page fails or is empty.
			page++;
			new ScoreListLoader(page).start();
		} else
			lv.stopLoadMore();
	}

	// mode1，mode2为筛选按钮，显示全部和按sid筛选的列表数据
	public void mode1(View v) {
		if (NetCheckReceiver.isConn(HistoryActivity.this)) {
			page = 1;
			city = "";
			mDialog.show(this);
			new ScoreListLoader(page).start();
		}
	}

	public void mode2(View v) {
		if (NetCheckReceiver.isConn(HistoryActivity.this)) {
			page = 1;
			// The filter fragment is sent with every later refresh and load-more until mode1
			// clears it.
			city = "&sid=1000333";
			mDialog.show(this);
			new ScoreListLoader(page).start();
		}
	}

	// 网络请求线程
	class ScoreListLoader extends Thread {
		int page;

		public ScoreListLoader(int page) {
			this.page = page;
		}

		@Override
		public void run() {
			try {
				List<Score_list> temp;
				temp = NetWorkGetter.score_list(page, city, uid);
				// Page 1 replaces the list, even with null. Later pages go to message 2, which
				// appends them and fetches images for the new rows only: with 20 rows and 10 more,
				// downImg(20, 30).
				if (page == 1) {
					list = temp;
				}

				// Page 1 sends 0 (rebuild) then 4 (stop animation). A later page sends 2 (append)
				// then 4, and also 5 when it is empty. A null page shows an error, and message 4
				// carries the page number for rollback.
				if (temp != null) {
					if (page == 1) {
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(4);
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(2, temp));
						mHandler.sendEmptyMessage(4);
					}
					if (page != 1) {
						if (temp.size() == 0) {
							mHandler.sendEmptyMessage(5);
						}
					}
				} else {
					mHandler.sendEmptyMessage(1);
					mHandler.sendMessage(mHandler.obtainMessage(4, page, 0));
				}
			} catch (NetWorkError e) {
				Message msg = mHandler.obtainMessage();
				msg.what = 3;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
				mHandler.sendMessage(mHandler.obtainMessage(4, page, 0));
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	public void back(View v) {
		finish();
	}

}
