/*
 * Shows the ranking of users for one event, passed in as a Fieldevent extra. onCreate fills the
 * header and starts two threads. One fetches the event logo and posts it straight to the
 * ImageView, and loadThread fetches the ranking by event id. On message 0 mHandler calls init,
 * which sets the adapter and starts downImg. Each avatar that downloads then sends message 3 so
 * the rows redraw.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Fieldevent;
import com.ralmeria.vo.Userinfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 赛事排名
 */
public class GameChampionEventsortActivity extends Activity {
	Fieldevent f;
	/**
	 * Filled by loadThread off the UI thread; init and downImg read it only after message 0.
	 */
	List<Userinfo> list;
	GameChampionEventsortAdapter adapter;
	ListView lv;
	Animation anim;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_champion_eventsort);
		// The extra must be present because its fields are read right away. The logo is fetched
		// from its URL on a worker thread, since the sender clears the bitmap.
		f=(Fieldevent) getIntent().getSerializableExtra("Fieldevent");
		((TextView)findViewById(R.id.title)).setText(f.field_event_name);
		((TextView)findViewById(R.id.name)).setText(f.field_event_name);
		((TextView)findViewById(R.id.time)).setText(f.field_event_date);
		final ImageView icon=(ImageView)findViewById(R.id.icon);
		new Thread(){
			@Override
			public void run() {
				final Bitmap logo=tool.getBitmap(f.field_event_logoUrl);
				icon.post(new Runnable() {
					@Override
					public void run() {
						icon.setImageBitmap(logo);
					}
				});
			}
		}.start();
		lv=(ListView) findViewById(R.id.lv);
		if (NetCheckReceiver.isConn(GameChampionEventsortActivity.this)) {
			mDialog.show(GameChampionEventsortActivity.this);
			// loadThread is a field, and a Thread object can be started only once; init likewise
			// starts the single downImg.
			loadThread.start();
		}
	}

	Thread loadThread=new Thread(){
		@Override
		public void run() {
			try {
				list  =NetWorkGetter.eventsort(f.field_event_id);
				// A null list is a generic failure (message 1); a NetWorkError passes its text in
				// message 2.
				if (list != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	};
	
	void init() {
				adapter = new GameChampionEventsortAdapter(GameChampionEventsortActivity.this, list);
				lv.setAdapter(adapter);
				downImg.start();
	}

	Thread downImg = new Thread() {
		@Override
		public void run() {
			// Rows without an avatar URL are skipped. Each download sends message 3, so rows
			// redraw as images arrive.
			for (int i = 0; i < list.size(); i++) {
				if (!tool.isStrEmpty(list.get(i).touxiangUrl)) {
					list.get(i).touxiang = tool.getBitmap(list.get(i).touxiangUrl);
					mHandler.sendEmptyMessage(3);
				}
			}
		}
	};

	/**
	 * Closes the screen; the View argument is not used.
	 */
	public void back(View v) {
		finish();
	}
	static class MHandler extends Handler {
		WeakReference<GameChampionEventsortActivity> mActivity;

		MHandler(GameChampionEventsortActivity activity) {
			mActivity = new WeakReference<GameChampionEventsortActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			GameChampionEventsortActivity activity = mActivity.get();
			if (activity == null) return;
			// The progress dialog is dismissed on every message, including each avatar redraw.
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				mToast.show(activity, msg.obj.toString());
				break;
			case 3:
				activity.adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	MHandler mHandler = new MHandler(this);
}
