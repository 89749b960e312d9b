/*
 * Shows the user's direct-message conversations in a pull-to-refresh list that pages ten at a
 * time. MessageListThread downloads one page and has the handler replace the list (page 1) or
 * append to it (later pages). downImg loads avatars for a range of rows and triggers redraws
 * through empty message 2s. delete removes a conversation on the server, then locally. The page
 * field tracks the last page requested. The handler steps it back when a load fails or the data
 * runs out, and switches off load-more at the end. Structural list changes happen only in MHandler
 * on the main thread.
 */
package com.ralmeria.member.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.ralmeria.user.user;
import com.ralmeria.vo.DirectMessage;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public class MoreDirectMessageActivity extends Activity implements
		XListView.IXListViewListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_directmessage);
		// Load-more is enabled before any data arrives. onCreate fetches page 1, which init then
		// binds.
		lv = (XListView) this.findViewById(R.id.xListView1);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new MessageListThread(page).start();
		}
	}

	public void back(View v) {
		this.finish();
	}

	MessageListAdapter adapter1;
	List<DirectMessage> list;

	/**
	 * Runs for every page-1 result. A refresh therefore builds a new adapter over the new list,
	 * registers the listeners again and loads avatars for all rows.
	 */
	void init() {
		adapter1 = new MessageListAdapter(this, list);
		lv.setAdapter(adapter1);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				if(user.hasLogin(MoreDirectMessageActivity.this)){
					Intent it = new Intent(MoreDirectMessageActivity.this,
							MoreDirectMessageDetailActivity.class);
					// XListView positions count its header row, so position - 1 is the list index.
					it.putExtra("send_to_uid", list.get(position - 1).to_uid);
					it.putExtra("to_uid", list.get(position - 1).plid);
					it.putExtra("title", list.get(position - 1).realname);
					MoreDirectMessageActivity.this.startActivity(it);
				}
			}
		});
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					final int position, long arg3) {
				new AlertDialog.Builder(MoreDirectMessageActivity.this)
						.setMessage(
								MoreDirectMessageActivity.this.getResources()
										.getString(
												R.string.club_blogcomment_confirmdelete))
						.setTitle(
								MoreDirectMessageActivity.this
										.getResources()
										.getString(
												R.string.club_blogcomment_prompt))
						.setPositiveButton(
								MoreDirectMessageActivity.this
										.getResources()
										.getString(
												R.string.club_blogcomment_confirm),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										if(user.hasLogin(MoreDirectMessageActivity.this)){
											if (NetCheckReceiver
													.isConn(MoreDirectMessageActivity.this)) {
												mDialog.show(MoreDirectMessageActivity.this);
												// The header offset is subtracted here as well, so
												// both the thread and message 6 work with the list
												// index.
												new delete(position - 1).start();
											}
										}
									}
								})
						.setNegativeButton(
								MoreDirectMessageActivity.this.getResources()
										.getString(R.string.cancle),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
				return false;
			}
		});
		// Loads avatars for every row of the freshly loaded list.
		new downImg(0, list.size()).start();
	}

	XListView lv;
	private final int page_size = 10;
	int page = 1;// 页码数

	/**
	 * Ends both pull animations and stamps the refresh time as hour:minute:second without zero
	 * padding, for example 9:5:7.
	 */
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		lv.setRefreshTime((c.get(Calendar.HOUR_OF_DAY)) + ":" + (c.get(Calendar.MINUTE)) + ":"
				+ (c.get(Calendar.SECOND)));
	}

	@Override
	public void onRefresh() {
		// A refresh restarts at page 1 and turns load-more back on, since message 5 may have
		// switched it off.
		if (NetCheckReceiver.isConn(this)) {
			page = 1;
			new MessageListThread(page).start();
			lv.setPullLoadEnable(true);
		} else {
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(this)) {
			// page is advanced before the request, unless no first page has come yet. Message 5
			// steps it back when no further page exists, message 7 when the request fails.
			if (list != null)
				page++;
			new MessageListThread(page).start();
		} else {
			lv.stopLoadMore();
		}
	}

	static class MHandler extends Handler {
		WeakReference<MoreDirectMessageActivity> mActivity;

		MHandler(MoreDirectMessageActivity activity) {
			mActivity = new WeakReference<MoreDirectMessageActivity>(activity);
		}

		public void handleMessage(Message msg) {
			MoreDirectMessageActivity theActivity = mActivity.get();
			// If the activity has already been collected, the message is dropped.
			if (theActivity == null) return;
			super.handleMessage(msg);
			mDialog.dismiss(theActivity);
			switch (msg.what) {
			case 0:// 初始化
				// Page 1 replaces the list wholesale, and init rebuilds the adapter around it.
				theActivity.list = (List<DirectMessage>) msg.obj;
				theActivity.init();
				break;
			case 1:// 网络错误
				mToast.error(theActivity);
				break;
			case 2:// 更新数据
				// A later page is appended here, unless a refresh has reset page since it was
				// asked for; e.g. 10 rows plus 7 new downloads indices 10 to 16.
				if (msg.obj != null && msg.arg1 == theActivity.page) {
					int start = theActivity.list.size();
					theActivity.list.addAll((List<DirectMessage>) msg.obj);
					theActivity.new downImg(start, theActivity.list.size()).start();
				}
				// notifyDataSetChanged also runs for the empty avatar messages, which is how
				// loaded images appear.
				theActivity.adapter1.notifyDataSetChanged();
				break;
			case 3:// 自定义错误
				mToast.show(theActivity, msg.obj.toString());
				break;
			case 4:
				theActivity.onLoad();
				break;
			// Sent when a page holds fewer than page_size items. For example, page 3 returning 4
			// items leaves page at 3 after onLoadMore. This case sets it back to 2 and disables
			// load-more.
			case 5:// 出现最后一项
				theActivity.page--;
				theActivity.lv.setPullLoadEnable(false);
				break;
			case 6:// 删除项
				// arg1 is the list index that the delete thread was given.
				theActivity.list.remove(msg.arg1);
				theActivity.adapter1.notifyDataSetChanged();
				mToast.show(theActivity, msg.obj.toString());
				break;
			case 7:// 加载失败
				// The failed page is given back (unless a refresh reset it) and the pull
				// animations stop.
				if (msg.arg1 == theActivity.page && msg.arg1 > 1)
					theActivity.page--;
				theActivity.onLoad();
				break;
			default:
				break;
			}
		}
	};
	MHandler mHandler = new MHandler(this);

	class MessageListThread extends Thread {
		/**
		 * The page number is captured when the thread is created, so the request keeps it even if
		 * the field changes meanwhile.
		 */
		int page;

		public MessageListThread(int page) {
			super();
			this.page = page;
		}

		@Override
		public void run() {
			try {
				List<DirectMessage> temp = NetWorkGetter.message_list(page);
				if (temp != null) {
					// Page 1 replaces the list and rebuilds the adapter. Later pages append and
					// fetch avatars only for the appended range. Both happen on the main thread,
					// which gets the page with message 0 or 2.
					if (page == 1) {
						mHandler.sendMessage(mHandler.obtainMessage(0, temp));
						mHandler.sendEmptyMessage(4);
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(2, page, 0, temp));
						mHandler.sendEmptyMessage(4);
						if (temp.size() == 0) {
							mHandler.sendEmptyMessage(5);
						}
					}
					// Fewer than ten items marks the end of the data.
					if (temp.size() < page_size) {
						mHandler.sendEmptyMessage(5);
					}
				} else {
					// A null result means a network failure. It shows the error toast, then
					// message 7 rolls page back and stops the animations.
					mHandler.sendEmptyMessage(1);
					mHandler.sendMessage(mHandler.obtainMessage(7, page, 0));
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
				mHandler.sendMessage(mHandler.obtainMessage(7, page, 0));
			}
		}
	}

	class downImg extends Thread {
		// The list held when the thread is made; a refresh may replace the field meanwhile.
		List<DirectMessage> list = MoreDirectMessageActivity.this.list;
		int start;
		int end;

		public downImg(int start, int end) {
			super();
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {
			// For every row in range with a non-empty avatar URL, the bitmap is fetched with each
			// "small" in the URL replaced by "middle". After each fetch, an empty message 2 makes
			// the adapter redraw.
			for (int i = start; i < end; i++) {
				if (!tool.isStrEmpty(list.get(i).touxiangUrl)) {
					list.get(i).touxiang = tool.getBitmap(list.get(i).touxiangUrl.replace("small", "middle"));
					mHandler.sendEmptyMessage(2);
				}
			}
		}
	}

	class delete extends Thread {
		int position;

		public delete(int position) {
			super();
			this.position = position;
		}

		@Override
		public void run() {
			super.run();
			try {
				// Deletes by the to_uid of the row at the given index. A returned error object
				// carries the success text for message 6, and null means a network failure.
				NetWorkError e = NetWorkGetter
						.delete_huihua(list.get(position).to_uid);
				if (e != null) {
					mHandler.sendMessage(mHandler.obtainMessage(6, position, 0,
							e.message));
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}
	}
}
