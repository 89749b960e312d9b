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
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Fieldevent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

/**
 * Lists field events a page at a time. Pulling down reloads page 1 and pulling up appends the next
 * page to list1.
 */
public class GameChampion1Activity extends Activity implements XListView.IXListViewListener {
	public static final String ID  = "GameChampion1Activity";
	GameChampion1Adapter adapter1;
	List<Fieldevent> list1;
	XListView lv;
	int page = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_champion_1);
		lv = (XListView) findViewById(R.id.xListView1);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
		if (NetCheckReceiver.isConn(GameChampion1Activity.this)) {
			mDialog.show(GameChampion1Activity.this);
			new FieldEventLoader(page).start();
		}
	}

	void init() {
		adapter1 = new GameChampion1Adapter(GameChampion1Activity.this, list1);
		lv.setAdapter(adapter1);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is not a data row, so data items start at position 1 and are read
				// with position - 1.
				if(position > 0){
				Intent it = new Intent();
				Fieldevent temp = list1.get(position - 1);
				// The logo bitmap is cleared before the item goes into the Intent extra.
				// GameChampionEventsortActivity loads the logo again from field_event_logoUrl.
				temp.field_event_logo = null;
				it.setClass(GameChampion1Activity.this, GameChampionEventsortActivity.class);
				it.putExtra("Fieldevent", temp);
				startActivity(it);
				}
			}
		});
		new downImg(0, list1.size()).start();
	}

	/**
	 * Loads logos for list1 items in [start, end) off the UI thread. It posts message 2 after each
	 * logo so the rows redraw.
	 */
	class downImg extends Thread {
		int start, end;
		// The list this loader started with: a refresh may replace list1 meanwhile.
		List<Fieldevent> list = list1;

		public downImg(int start, int end) {
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {
			for (int i = start; i < end; i++) {
				if (!tool.isStrEmpty(list.get(i).field_event_logoUrl)) {
					list.get(i).field_event_logo = tool.getBitmap(list.get(i).field_event_logoUrl);
					mHandler.sendEmptyMessage(2);
				}
			}
		}
	}

	class FieldEventLoader extends Thread {
		int page;

		public FieldEventLoader(int page) {
			this.page = page;
		}

		@Override
		public void run() {
			try {
				List<Fieldevent> temp = NetWorkGetter.filedevent(page);
				if (temp != null) {
					// Page 1 replaces list1, and message 0 then builds the adapter. Later pages
					// go to message 2, which appends them on the UI thread to the list the adapter
					// already holds.
					if (page == 1) {
						list1 = temp;
						mHandler.sendEmptyMessage(0);
						mHandler.sendEmptyMessage(4);
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(2, temp));
						mHandler.sendEmptyMessage(4);
						// An empty page means there is no more data. Message 5 steps page back, so
						// the next load asks for the same page again, and turns off load-more.
						if (temp.size() == 0) {
							mHandler.sendEmptyMessage(5);
						}
					}
				} else {
					mHandler.sendEmptyMessage(1);
					mHandler.sendMessage(mHandler.obtainMessage(4, page, 0));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
				mHandler.sendMessage(mHandler.obtainMessage(4, page, 0));
			}
		}
	}

	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(GameChampion1Activity.this)) {
			page = 1;
			new FieldEventLoader(page).start();
			lv.setPullLoadEnable(true);
		} else {
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(GameChampion1Activity.this)) {
			page++;
			new FieldEventLoader(page).start();
		} else {
			lv.stopLoadMore();
		}
	}

	/**
	 * Message codes: 0 builds the list, 1 shows the generic error, 2 redraws rows (after appending
	 * the page in obj, if any), 3 shows the error text in obj, 4 ends the refresh or load animation
	 * (arg1: the page of a failed request, asked again next time), 5 marks the end of data. Every
	 * message also dismisses the progress dialog.
	 */
	static class MHandler extends Handler {
		WeakReference<GameChampion1Activity> mActivity;

		MHandler(GameChampion1Activity activity) {
			mActivity = new WeakReference<GameChampion1Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			GameChampion1Activity activity = mActivity.get();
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
					// start is the size before appending, so logos load only for the new items.
					// For example, 20 items plus 10 new gives downImg(20, 30).
					int start = activity.list1.size();
					activity.list1.addAll((List<Fieldevent>) msg.obj);
					activity.new downImg(start, activity.list1.size()).start();
				}
				activity.adapter1.notifyDataSetChanged();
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

	MHandler mHandler = new MHandler(this);
}
