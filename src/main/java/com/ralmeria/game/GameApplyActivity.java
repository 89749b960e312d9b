/*
 * Lists the events open for application and opens GameApplyDetailActivity for the tapped one.
 * onCreate starts ApplyListThread when online; it stores the list and posts 0 (build the list), 1
 * (null result) or 3 (error text) to MHandler. init binds GameChampion1Adapter, wires item clicks
 * and starts downImg, which fetches each logo and posts 2 so the rows redraw. The screen runs
 * inside a HomeGameActivity parent, whose title it sets on each resume.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Fieldevent;

import java.lang.ref.WeakReference;
import java.util.List;

public class GameApplyActivity extends Activity {
	ListView lv;
	GameChampion1Adapter adapter;
	List<Fieldevent> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_apply_1);
		lv = (ListView) findViewById(R.id.listView);

		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new ApplyListThread().start();
		}
	}

	@Override
	protected void onResume() {
		// getParent is cast to HomeGameActivity, so this activity must be hosted by one.
		super.onResume();
		((HomeGameActivity) getParent())
				.setTitle(getResources().getString(R.string.gameapplyactivity_title));

	}

	void init() {
		adapter = new GameChampion1Adapter(this, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				Intent it = new Intent();
				it.setClass(GameApplyActivity.this, GameApplyDetailActivity.class);
				// GameApplyDetailActivity reads this id as its "event_id" extra.
				it.putExtra("event_id", list.get(position).field_event_id);
				startActivity(it);
			}
		});
		// downImg is one Thread field, and a Thread can be started only once, so init must run
		// just once per instance.
		downImg.start();
	}

	static class MHandler extends Handler {
		WeakReference<GameApplyActivity> mActivity;

		MHandler(GameApplyActivity activity) {
			mActivity = new WeakReference<GameApplyActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			GameApplyActivity activity = mActivity.get();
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
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			}
		}
	}

	MHandler mHandler = new MHandler(this);

	Thread downImg = new Thread() {
		public void run() {
			// Reads the list that ApplyListThread stored before posting message 0.
			for (int i = 0; i < list.size(); i++) {
				list.get(i).field_event_logo = tool
						.getBitmap(list.get(i).field_event_logoUrl);
				// A message after each logo lets rows show their logos as they arrive.
				mHandler.sendEmptyMessage(2);
			}
		}
	};

	class ApplyListThread extends Thread {
		public void run() {
			try {
				list = NetWorkGetter.apply_ing();
				if (list != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}
	}
}
