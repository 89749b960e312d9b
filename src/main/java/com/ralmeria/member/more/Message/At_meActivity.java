/*
 * Shows the topics that mention the current user. onCreate starts fetchThread only when a
 * connection exists, and that thread loads the list through NetWorkGetter.at_me and reports back
 * to the UI thread through mHandler. Message 0 runs init, which binds a TopicAdapter to the list
 * and starts a downImg thread. downImg fills in bitmaps on the same Topic objects and posts
 * message 4 after each one so the rows redraw as images arrive.
 */
package com.ralmeria.member.more.Message;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.member.weibo.TopicAdapter;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Topic;

import java.lang.ref.WeakReference;
import java.util.List;

public class At_meActivity extends Activity {
	/**
	 * Written by fetchThread, then read on the UI thread by init and TopicAdapter and in the
	 * background by downImg; bitmaps that downImg sets on these objects appear in the adapter's
	 * rows on the next redraw.
	 */
	List<Topic> list;
	TopicAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jianghu);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("@提到我的");
		// Without a connection neither the progress dialog nor the fetch starts, so list stays
		// null and init never runs.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			fetchThread.start();
		}
	}

	public void finish(View v) {
		this.finish();
	}

	/**
	 * Must run only after message 0, because it reads list.size(); downImg(0, size) covers every
	 * topic, and an empty list starts a thread that does nothing.
	 */
	void init() {
		ListView lv = (ListView) findViewById(R.id.jianghu_list);
		adapter = new TopicAdapter(this, list);
		lv.setAdapter(adapter);
		// 下载图片
		new downImg(0, list.size()).start();
	}

	MHandler mHandler = new MHandler(this);

	/**
	 * Keeps the activity only through a WeakReference, so messages still queued do not hold the
	 * activity in memory.
	 */
	static class MHandler extends Handler {
		WeakReference<At_meActivity> mActivity;

		MHandler(At_meActivity activity) {
			mActivity = new WeakReference<At_meActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			At_meActivity activity = mActivity.get();
			super.handleMessage(msg);
			// Every message, including the repeated redraw messages from downImg, first dismisses
			// the progress dialog.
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
			// Codes 3 and 4 both just redraw the list; only 4 is sent in this class, by downImg.
			case 3:
				activity.adapter.notifyDataSetChanged();
				break;
			case 4:
				activity.adapter.notifyDataSetChanged();
				break;
			}
		}

	}

	/**
	 * A Thread can be started only once, so this field serves a single load per activity instance.
	 */
	Thread fetchThread = new Thread() {
		public void run() {
			try {

				list = NetWorkGetter.at_me();
				// A null result becomes the generic error toast (1); a NetWorkError carries its
				// own text to the toast through message 2.
				if (list != null) {
					mHandler.sendEmptyMessage(0);
				} else
					mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	};

	class downImg extends Thread {
		int start;
		int end;

		public downImg(int start, int end) {
			this.start = start;
			this.end = end;
		}

		public void run() {
			// For each topic up to three images load in turn: the avatar with "middle" replaced by
			// "small" in its URL, the small photo as given, and the photo of a reposted root topic
			// with "small" replaced by "middle"; replace swaps every occurrence, so a URL
			// containing ".../middle/..." becomes ".../small/...".
			for (int i = start; i < end; i++) {
				list.get(i).touxiang = tool.getBitmap(list.get(i).touxiangUrl
						.replace("middle", "small"));
				mHandler.sendEmptyMessage(4);
				list.get(i).photo_small = tool
						.getBitmap(list.get(i).photo_smallUrl);
				mHandler.sendEmptyMessage(4);
				if (list.get(i).root_topic != null) {
					list.get(i).root_topic.photo_small = tool
							.getBitmap(list.get(i).root_topic.photo_smallUrl
									.replace("small", "middle"));
					mHandler.sendEmptyMessage(4);
				}
			}
		}
	}
}
