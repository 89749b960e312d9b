/*
 * Shows a grid of photo thumbnails that open a full-screen viewer. onCreate starts fetchThread.
 * Its message 0 makes init build CelebrityPhotoAdapter over fieldIntros, attach it to the grid and
 * start downImg. downImg downloads each entry's small bitmap in list order and posts message 4
 * after each one, so the grid refreshes as pictures arrive. Tapping a cell sends every full-size
 * URL and name, plus the tapped position, to NewsPhotoActivity.
 */
package com.ralmeria.celebrity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.news.NewsPhotoActivity;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Field_intro;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CelebrityPhotoActivity extends Activity {

	List<Field_intro> fieldIntros;
	String type = "";
	CelebrityPhotoAdapter adapter;
	GridView gv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.celebrity_photo);
		type = getIntent().getStringExtra("type");
		if (tool.isStrEmpty(type))
			mToast.show(this, getResources().getString(R.string.supernotinit));
		else if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			fetchThread.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setTitle(getResources().getString(R.string.home_celebrity_photo));
	}

	/**
	 * Unlike the other tabs, this writes no local title view; it only forwards the title to the
	 * hosting activity.
	 */
	public void setTitle(String title) {
		if (getParent() != null)
			getParent().setTitle(title);
	}

	/**
	 * Started once from onCreate. It fills fieldIntros before posting, so init and the adapter see
	 * the loaded list.
	 */
	Thread fetchThread = new Thread() {

		public void run() {
			try {
				fieldIntros = NetWorkGetter.field_intro_list(type);
				if (fieldIntros != null)
					mHandler.sendEmptyMessage(0);
				else
					mHandler.sendEmptyMessage(2);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}

	};

	/**
	 * Built during construction on the UI thread, so its messages, including the per-thumbnail
	 * ones from downImg, are handled there.
	 */
	MHandler mHandler = new MHandler(this);

	static class MHandler extends Handler {

		WeakReference<CelebrityPhotoActivity> mActivity;

		MHandler(CelebrityPhotoActivity activity) {
			mActivity = new WeakReference<CelebrityPhotoActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CelebrityPhotoActivity activity = mActivity.get();
			if (activity == null)
				return;
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 2:
				mToast.error(activity);
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			// Posted once per downloaded thumbnail; the adapter re-reads fieldIntros, whose
			// about_pic_small fields downImg has filled so far.
			case 4:
				activity.adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};

	void init() {
		if (fieldIntros.size() == 0)
			return;

		// The adapter is built on the UI thread before downImg starts, so every message 4 finds it
		// set.
		adapter = new CelebrityPhotoAdapter(this, fieldIntros);
		gv = (GridView) findViewById(R.id.gridView1);
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				ArrayList<String> pic_list = new ArrayList<String>();
				ArrayList<String> name_list = new ArrayList<String>();
				// Rebuilt on each tap in fieldIntros order, so a grid position indexes the same
				// entry in both lists; e.g. tapping the third cell sends current 2 with the full
				// lists.
				for (int i = 0; i < fieldIntros.size(); i++) {
					pic_list.add(fieldIntros.get(i).about_picUrl);
					name_list.add(fieldIntros.get(i).arc_name);
				}
				Intent it = new Intent(CelebrityPhotoActivity.this,
						NewsPhotoActivity.class);
				it.putExtra("title", "");
				it.putExtra("current", position);
				it.putStringArrayListExtra("list", pic_list);
				it.putStringArrayListExtra("name", name_list);
				startActivity(it);
			}

		});
		// init runs once, for the single message 0 fetchThread sends, so this Thread is started
		// only once.
		downImg.start();
	}

	Thread downImg = new Thread() {

		public void run() {
			// Downloads run one after another. Whatever getBitmap returns is stored and still
			// followed by a refresh message.
			for (int i = 0; i < fieldIntros.size(); i++) {
				fieldIntros.get(i).about_pic_small = tool
						.getBitmap(fieldIntros.get(i).about_pic_smallUrl);
				mHandler.sendEmptyMessage(4);
			}
		}

	};
}
