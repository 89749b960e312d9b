/*
 * Shows the topics that are replies to the user, titled from the blog_comment_meactivity_reply
 * string. Loading starts in onCreate only when a connection exists: a progress dialog appears and
 * fetchThread calls NetWorkGetter.comment_me off the UI thread. Results return through mHandler,
 * where message 0 binds a TopicAdapter via init and then starts downImg to load images into the
 * fetched Topic objects. downImg posts a redraw after each image.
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

public class Comment_meActivity extends Activity {
	/**
	 * Assigned by fetchThread before message 0 is posted; init, the adapter and downImg all use
	 * this same list.
	 */
	List<Topic> list;
	TopicAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jianghu);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getResources().getString(
				R.string.blog_comment_meactivity_reply));
		// When offline nothing loads and init is never called, so list stays null.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			fetchThread.start();
		}
	}

	public void finish(View v) {
		this.finish();
	}

	/**
	 * Called from message 0 only, once list is set; downImg covers indexes 0 up to size minus 1.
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
	 * The WeakReference lets the activity be collected while messages are still queued.
	 */
	static class MHandler extends Handler {
		WeakReference<Comment_meActivity> mActivity;

		MHandler(Comment_meActivity activity) {
			mActivity = new WeakReference<Comment_meActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			Comment_meActivity activity = mActivity.get();
			super.handleMessage(msg);
			// The dialog is dismissed on every message, so the many redraw messages from downImg
			// also pass through here.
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
			// Codes 3 and 4 both refresh the rows; downImg sends 4.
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
	 * Because a Thread object can run only once, this field loads the list once per activity
	 * instance.
	 */
	Thread fetchThread = new Thread() {
		public void run() {
			try {

				list = NetWorkGetter.comment_me();
				// Null maps to the generic error toast (1); a NetWorkError shows its own message
				// through code 2.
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
			// Each topic takes up to three downloads: its avatar with "middle" swapped to "small"
			// in the URL, its small photo unchanged, and, for a repost, the root topic's photo
			// with "small" swapped to "middle"; message 4 after each lets the image show at once.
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
