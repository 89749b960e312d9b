/*
 * Loads a member's topics on a worker thread and shows them through TopicAdapter, then fetches
 * avatars and small photos on a second thread. The threads reach the screen only through MHandler
 * messages. list is assigned before message 0 is sent, and init, which that message runs on the
 * main thread, creates the adapter that message 3 later redraws. Bitmaps are written into each
 * Topic in place, so the adapter sees them on the next redraw.
 */
package com.ralmeria.othercenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.member.weibo.TopicAdapter;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.MemberDetail;
import com.ralmeria.vo.Topic;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 动态: the topics of the member whose "uid" the caller passes (first page of member_detail).
 */
public class OthercenterDynamicActivity extends Activity {
	int uid;
	List<Topic> list;
	TopicAdapter adapter;
	/**
	 * Created during construction on the main thread, so its messages run there. It holds the
	 * activity weakly, so messages that arrive after the activity is gone are dropped.
	 */
	MHandler mHandler = new MHandler(this);

	/**
	 * Codes: 0 bind list, 1 toast of obj, 2 generic error, 3 redraw after an image.
	 */
	static class MHandler extends Handler {
		WeakReference<OthercenterDynamicActivity> mActivity;

		MHandler(OthercenterDynamicActivity activity) {
			mActivity = new WeakReference<OthercenterDynamicActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			OthercenterDynamicActivity activity = mActivity.get();
			if (activity == null)
				return;
			// Every message closes the loading dialog, including the redraw messages that arrive
			// after it is already closed.
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 1:
				mToast.show(activity, msg.obj.toString());
				break;
			case 2:
				mToast.error(activity);
				break;
			case 3:
				activity.adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.communitycenter_othercenter_dynamic);
		// A missing extra gives uid 0.
		uid = getIntent().getIntExtra("uid", 0);
		// With no connection, nothing is requested and no adapter is set.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new Thread() {
				@Override
				public void run() {
					try {
						MemberDetail temp = NetWorkGetter.member_detail(uid, 1, 1, false);
						if (temp != null) {
							list = temp.topic_list;
							mHandler.sendEmptyMessage(0);
						} else {
							mHandler.sendEmptyMessage(2);
						}
					} catch (NetWorkError e) {
						mHandler.sendMessage(mHandler.obtainMessage(1, e.message));
					}
				}
			}.start();
		}
	}

	void init() {
		adapter = new TopicAdapter(this, list);
		((ListView) findViewById(R.id.communitycenter_othercenter_dynamic_list)).setAdapter(adapter);
		new Thread() {
			@Override
			public void run() {
				// One redraw is sent per downloaded bitmap, so pictures appear as they arrive
				// rather than after the whole list.
				for (int i = 0; i < list.size(); i++) {
					Topic t = list.get(i);
					if (t.touxiang == null && !tool.isStrEmpty(t.touxiangUrl)) {
						t.touxiang = tool.getBitmap(stringTool.weiboListTouxiang(t.touxiangUrl));
						mHandler.sendEmptyMessage(3);
					}
					if (t.photo_small == null && !tool.isStrEmpty(t.photo_smallUrl)) {
						t.photo_small = tool.getBitmap(stringTool.weiboListTouxiang(t.photo_smallUrl));
						mHandler.sendEmptyMessage(3);
					}
				}
			}
		}.start();
	}
}
