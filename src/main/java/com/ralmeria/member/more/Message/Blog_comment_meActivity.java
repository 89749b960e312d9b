/*
 * Lists blog and field comments addressed to the user, with reply and delete handled by
 * Blog_comment_meAdapter. Loading is driven by message 4, which onResume sends each time the
 * activity comes to the front and the adapter's callback sends after a reply; it shows the dialog
 * and starts a BlogCommentFetcher. The fetcher replaces list and posts 0, whose init builds a
 * fresh adapter and starts downImg to load avatars, posting 2 after each one to redraw. Failures
 * arrive as message 1.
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
import com.ralmeria.VoidCallback;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.EventBlogDetailComment;

import java.util.List;

public class Blog_comment_meActivity extends Activity {
	List<EventBlogDetailComment> list;
	Blog_comment_meAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jianghu);
		TextView title = (TextView) findViewById(R.id.title);
		// No fetch happens here; onResume, which also runs right after onCreate on first display,
		// starts it.
		title.setText("回复评论");
	}

	public void finish(View v) {
		this.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sent on every resume, so the list reloads whenever the user returns to this screen.
		mHandler.sendEmptyMessage(4);
		running = true;
	}

	@Override
	protected void onPause() {
		running = false;
		super.onPause();
	}

	void init() {
		ListView lv = (ListView) findViewById(R.id.jianghu_list);
		// Each load builds a new adapter over the freshly fetched list; the callback asks for
		// another load after a reply succeeds, so the new comment shows up.
		adapter = new Blog_comment_meAdapter(this, list, new VoidCallback() {

			@Override
			public void comment_success() {
				mHandler.sendEmptyMessage(4);
			}
		});
		lv.setAdapter(adapter);
		// 下载图片
		new downImg().start();
	}

	/**
	 * True only between onResume and onPause.
	 */
	boolean running = false;

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Dismisses the progress dialog on every message, including each per-avatar redraw.
			mDialog.dismiss(Blog_comment_meActivity.this);
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(Blog_comment_meActivity.this);
				break;
			case 2:
				adapter.notifyDataSetChanged();
				break;
			case 3:
				mToast.show(Blog_comment_meActivity.this, getResources()
						.getString(R.string.release_success));
				break;
			case 4:
				// With no connection the current list and adapter are left unchanged.
				if (NetCheckReceiver.isConn(Blog_comment_meActivity.this)) {
					mDialog.show(Blog_comment_meActivity.this);
					new BlogCommentFetcher().start();
				}
				break;
			}
		}

	};

	class BlogCommentFetcher extends Thread {
		public void run() {
			try {
				list = NetWorkGetter.blog_comment_me();
				if (list != null) {
					mHandler.sendEmptyMessage(0);
				} else
					mHandler.sendMessage(mHandler.obtainMessage(
							1,
							Blog_comment_meActivity.this.getResources()
									.getString(R.string.linkserver_error)));
			} catch (NetWorkError e1) {
				mHandler.sendMessage(mHandler.obtainMessage(1, e1.message));
			}
		}
	}

	class downImg extends Thread {
		public void run() {
			// Loads each avatar through the URL built by stringTool.weiboListTouxiang and posts 2
			// after every one, so rows fill in one by one.
			for (int i = 0; i < list.size(); i++) {
				list.get(i).touxiang = tool.getBitmap(stringTool
						.weiboListTouxiang(list.get(i).touxiangUrl));
				mHandler.sendEmptyMessage(2);
			}
		}
	}

}
