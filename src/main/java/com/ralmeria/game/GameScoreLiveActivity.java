/*
 * Shows live score events in two parts, both taken from the map returned by
 * NetWorkGetter.select_event: a gallery of featured events from zhutui_list and a list of ongoing
 * events from ing_list. LiveEventLoader fetches the map on a worker thread, and on message 0
 * mHandler calls init, which builds both adapters on the UI thread. init then starts downImg,
 * which fetches each picture in turn. It sends message 3 after each gallery picture and message 4
 * after each list picture, so the matching adapter redraws. Tapping a gallery item goes through
 * FocusLink, and tapping a row opens the live detail screen for that event.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.game.ScoreLive.ScoreLiveDetailActivity;
import com.ralmeria.home.FocusLink;
import com.ralmeria.mGallery;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Event;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class GameScoreLiveActivity extends Activity {
	RadioGroup rg;
	mGallery gallery;
	GalleryAdapter adapter1;
	MathAdapter adapter2;
	List<Event> list;
	/**
	 * Written by LiveEventLoader on a worker thread and read by init after message 0.
	 */
	Map<String, List<Event>> map = null;
	List<Event> zhutui;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_scorelive);
		rg = (RadioGroup) findViewById(R.id.radioGroup1);
		// Without a connection nothing loads.
		if (NetCheckReceiver.isConn(GameScoreLiveActivity.this)) {
			mDialog.show(GameScoreLiveActivity.this);
			new LiveEventLoader().start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		((HomeGameActivity) getParent()).setTitle(getResources().getString(R.string.game_scorelive));
	}

	class LiveEventLoader extends Thread {
		@Override
		public void run() {
			try {
				map = NetWorkGetter.select_event();
				if (map != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}

	void init() {
		// init reads both lists straight from the map, so the map is expected to hold zhutui_list
		// and ing_list.
		zhutui = map.get("zhutui_list");
		adapter1 = new GalleryAdapter(GameScoreLiveActivity.this, zhutui);
		gallery = (mGallery) findViewById(R.id.gallery);
		gallery.setAdapter(adapter1);

		// The dot indicator is built only for two or more featured items. With fewer, the radio
		// group keeps the visibility the layout gives it.
		if (zhutui.size() >= 2) {
			rg.setVisibility(View.VISIBLE);
			// Cleared first so that the number of dots matches the current number of items.
			rg.removeAllViews();
			rg.setOrientation(RadioGroup.HORIZONTAL);
			// The selection is read once before the loop, and the dot at that index starts
			// checked.
			final int temp = gallery.getSelectedItemPosition();
			LayoutInflater mInflater = LayoutInflater.from(this);
			for (int i = 0; i < zhutui.size(); i++) {
				RadioButton rb = (RadioButton) mInflater.inflate(R.layout.mgallery_point, null);
				if (temp == i) {
					rb.setChecked(true);
				}
				// Each dot's id is its index, so rg.check(position) and setSelection(checkedId)
				// map dots and items one to one. Swiping to item 2 checks the button with id 2,
				// which in turn selects item 2.
				rb.setId(i);
				// Sizes are in pixels, as setWidth and setHeight take them.
				rb.setWidth(18);
				rb.setHeight(15);
				rg.addView(rb);
			}
			gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					rg.check(position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
			rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					gallery.setSelection(checkedId);
				}
			});
		}
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FocusLink.zhutui_link(GameScoreLiveActivity.this, zhutui.get(position));
			}
		});

		list = map.get("ing_list");
		ListView lv = (ListView) findViewById(R.id.listView);
		adapter2 = new MathAdapter(GameScoreLiveActivity.this, list);
		lv.setAdapter(adapter2);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent it = new Intent();
				// The detail screen gets the event id under the key sid.
				it.putExtra("sid", list.get(position).event_id);
				it.setClass(GameScoreLiveActivity.this, ScoreLiveDetailActivity.class);
				startActivity(it);
			}
		});
		new downImg().start();
	}

	class downImg extends Thread {
		@Override
		public void run() {
			// Featured pictures load first, then the list pictures; each fetch is followed by one
			// redraw message.
			for (int i = 0; i < zhutui.size(); i++) {
				zhutui.get(i).event_zhutui_pic = tool.getBitmap(zhutui.get(i).event_zhutui_picUrl);
				mHandler.sendEmptyMessage(3);
				Log.e("zhutui", zhutui.get(i).event_zhutui_picUrl);
			}
			for (int i = 0; i < list.size(); i++) {
				list.get(i).event_pic = tool.getBitmap(list.get(i).event_picUrl);
				mHandler.sendEmptyMessage(4);
			}
		}
	}

	static class MHandler extends Handler {
		WeakReference<GameScoreLiveActivity> mActivity;

		MHandler(GameScoreLiveActivity activity) {
			mActivity = new WeakReference<GameScoreLiveActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			GameScoreLiveActivity activity = mActivity.get();
			super.handleMessage(msg);
			// Every message dismisses the progress dialog, including the per-picture redraws 3 and
			// 4.
			mDialog.dismiss(activity);
			switch (msg.what) {
			// Codes: 0 builds both views, 1 shows the generic error, 2 shows the error text in
			// obj, 3 redraws the gallery and 4 redraws the list.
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
				activity.adapter1.notifyDataSetChanged();
				break;
			case 4:
				activity.adapter2.notifyDataSetChanged();
				break;
			}
		}
	}

	MHandler mHandler = new MHandler(this);
}
