/*
 * Shows a direct-message conversation in a pull-to-refresh list, loads it page by page and sends
 * new messages. MessageLoadThread, SendMessageThread and downImg do the network work and never
 * touch views. Each posts numbered messages to MHandler, which changes list, page and the adapter
 * on the main thread. Page 1 replaces the list through init, and later pages are put in front of
 * it. The shared page counter lets the handler drop replies to requests that newer ones have
 * overtaken.
 */
package com.ralmeria.member.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.XListView.FXListView;
import com.ralmeria.member.HomeMemberActivity;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.DirectMessage;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public class MoreDirectMessageDetailActivity extends Activity implements
		FXListView.IXListViewListener {
	/**
	 * Null until the first page arrives. Page 1 replaces it, and later pages are inserted at its
	 * front, only by the handler on the main thread; downImg threads only fill in avatar bitmaps
	 * on its items.
	 */
	List<DirectMessage> list;
	FXListView lv;
	MessageDetailAdapter adapter1;

	/**
	 * send_to_uid is the recipient for sending and to_uid is the id for loading. Both default to
	 * -1 when the extra is missing, which blocks loading (either id) and sending (send_to_uid).
	 */
	int send_to_uid;
	int to_uid;

	private final int page_size = 10;
	/**
	 * Page of the newest load request: onRefresh raises it, onLoadMore resets it to 1, and handler
	 * messages 5 and 7 lower it. Replies carry their own page in arg1 and are compared against it.
	 */
	int page = 1;
	EditText info;

	String flag;
	RelativeLayout directmessage_top;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_directmessage_detail);

		send_to_uid = getIntent().getIntExtra("send_to_uid", -1);
		to_uid = getIntent().getIntExtra("to_uid", -1);

		info = (EditText) findViewById(R.id.info);

		flag = getIntent().getStringExtra("flag");
		directmessage_top = (RelativeLayout) findViewById(R.id.directmessage_top);
		// The top bar is hidden only when the flag extra is exactly "true"; null or any other text
		// keeps it.
		if (flag != null && flag.equals("true")) {
			directmessage_top.setVisibility(View.GONE);
		}

		// Any editor action sends the typed text, whatever its action id, and returning true
		// consumes the event.
		info.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				send(null);
				return true;
			}
		});

		((TextView) findViewById(R.id.title)).setText(getIntent()
				.getStringExtra("title"));
		lv = (FXListView) findViewById(R.id.xListView1);
		lv.setPullLoadEnable(true);
		lv.setXListViewListener(this);
		// Without both ids and user.myIsNotNull nothing is loaded, so list stays null and no
		// adapter is ever set.
		if (send_to_uid != -1 && to_uid != -1 && user.myIsNotNull()) {
			mDialog.show(this);
			new MessageLoadThread(page).start();
		}
	}

	protected void onResume() {
		super.onResume();
		// A parent exists only when this runs as a child activity; the cast then assumes that
		// parent is HomeMemberActivity.
		if (this.getParent() != null) {
			((HomeMemberActivity) this.getParent())
					.setTitle(getResources().getString(
							R.string.member_more_suggest));
		}
	}

	public void back(View v) {
		finish();
	}

	/**
	 * Checks run in order: recipient id, then non-empty content after tool.urlCode, then login and
	 * connection. The first two failures show a toast. When the last fails this method does
	 * nothing more. The thread is sent an empty title.
	 */
	public void send(View v) {
		String content = tool.urlCode(info.getText().toString());

		if (send_to_uid == -1) {
			mToast.show(
					this,
					getResources().getString(
							R.string.gameticketdetailactivity_parametererror));
		} else if (tool.isStrEmpty(content)) {
			mToast.show(
					this,
					getResources().getString(
							R.string.moreapplyvipactivity_apply_cannotnull));
		} else if (user.hasLogin(this) && NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new SendMessageThread(send_to_uid, "", content).start();
		}
	}

	/**
	 * Runs on every handler message 0, so each page-1 load builds a new adapter and listeners over
	 * the replacing list.
	 */
	void init() {
		adapter1 = new MessageDetailAdapter(this, list);
		lv.setAdapter(adapter1);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

			}

		});
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					final int arg2, long arg3) {
				new AlertDialog.Builder(MoreDirectMessageDetailActivity.this)
						.setMessage(
								MoreDirectMessageDetailActivity.this
										.getResources()
										.getString(
												R.string.club_blogcomment_confirmdelete))
						.setTitle(
								MoreDirectMessageDetailActivity.this
										.getResources()
										.getString(
												R.string.club_blogcomment_prompt))
						.setPositiveButton(
								MoreDirectMessageDetailActivity.this
										.getResources()
										.getString(
												R.string.club_blogcomment_confirm),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										if (user.hasLogin(MoreDirectMessageDetailActivity.this)
												&& NetCheckReceiver
														.isConn(MoreDirectMessageDetailActivity.this)) {
											mDialog.show(MoreDirectMessageDetailActivity.this);
										}
									}
								})
						.setNegativeButton(
								MoreDirectMessageDetailActivity.this
										.getResources().getString(
												R.string.cancle),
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

		// Moves to the end of the list, where the newest messages sit, since older pages are
		// inserted in front.
		lv.setSelection(list.size());

		// A range of 0 to size covers every item: with 10 items, downImg walks indexes 9 down to
		// 0.
		new downImg(0, list.size()).start();
	}

	/**
	 * Stops both pull animations and stamps the time without zero padding, so 9:05:03 shows as
	 * 9:5:3.
	 */
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":"
				+ c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
	}

	@Override
	public void onRefresh() {
		if (NetCheckReceiver.isConn(this)) {
			// Pulling down fetches the next older page, which the handler prepends, or page 1 if
			// none has come yet. Message 7 steps page back when the request fails.
			if (list != null)
				page++;
			new MessageLoadThread(page).start();
		} else {
			lv.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		Log.e("test", "111");
		if (NetCheckReceiver.isConn(this)) {
			page = 1;
			new MessageLoadThread(page).start();

			lv.setPullRefreshEnable(true);
		} else {
			lv.stopLoadMore();
		}
	}

	class MessageLoadThread extends Thread {
		/**
		 * Its own copy of the requested page, fixed at construction. It is sent back as arg1 so
		 * the handler can tell whether activity.page has moved on since.
		 */
		int page = 0;

		public MessageLoadThread(int page) {
			this.page = page;
		}

		@Override
		public void run() {
			try {
				List<DirectMessage> temp = NetWorkGetter.message_view(to_uid,
						page);
				if (temp != null) {
					// Page 1 replaces the list outright, so init rebuilds the adapter and scrolls
					// to the end. An older page is prepended. Both happen on the main thread,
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

					// A page with fewer than 10 items means no older messages remain, so message 5
					// steps page back and disables pull-down.
					if (temp.size() < page_size) {
						mHandler.sendEmptyMessage(5);
					}
				} else {
					// A null result shows the generic error toast (message 1) and gives the page
					// back through message 7.
					mHandler.sendEmptyMessage(1);
					mHandler.sendMessage(mHandler.obtainMessage(7, page, 0));
				}
			} catch (NetWorkError e) {
				// The error text goes out as message 3, which also clears the input box before
				// showing it.
				Message msg = mHandler.obtainMessage();
				msg.what = 3;

				msg.obj = e.message;
				mHandler.sendMessage(msg);
				mHandler.sendMessage(mHandler.obtainMessage(7, page, 0));
			}
		}
	}

	/*********** http *****************************/
	class SendMessageThread extends Thread {
		int send_to_uid;
		String title;
		String content;

		public SendMessageThread(int send_to_uid, String title, String content) {
			this.send_to_uid = send_to_uid;
			this.title = title;
			this.content = content;
		}

		@Override
		public void run() {
			super.run();

			try {
				// A returned NetWorkError and a thrown one both reach message 3, which clears the
				// input and shows their text. A null return posts message 1.
				NetWorkError e = NetWorkGetter.send(send_to_uid, title, content);
				if (e != null) {
					mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}
	}

	/**
	 * Fetches avatar bitmaps for a range counted from the end of the list it captured. It writes
	 * them into the items and asks the handler to redraw.
	 */
	class downImg extends Thread {
		// The list held when the thread is made; loading page 1 may replace the field meanwhile.
		List<DirectMessage> list = MoreDirectMessageDetailActivity.this.list;
		int start;
		int end;

		public downImg(int start, int end) {
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {
			// i runs from size-start-1 down to size-end. For example, after a 10-item page is
			// added in front of 10 items, start=10 and end=20, so i runs 9 down to 0, which are
			// exactly the new entries.
			for (int i = list.size() - start - 1; i >= list.size() - end; i--) {
				if (!tool.isStrEmpty(list.get(i).touxiangUrl)) {
					// The URL is fetched with "small" replaced by "middle". Each loaded avatar
					// posts message 2 without obj, which only refreshes the adapter.
					list.get(i).touxiang = tool.getBitmap(list.get(i).touxiangUrl
							.replace("small", "middle"));
					mHandler.sendEmptyMessage(2);
				}
			}
		}
	}

	/*********** handler **********/
	MHandler mHandler = new MHandler(this);

	/**
	 * Created during the activity's field setup, so it handles messages on the main thread. It
	 * holds the activity weakly and ignores messages once it is gone. Every message dismisses the
	 * progress dialog first, including avatar refreshes.
	 */
	static class MHandler extends Handler {
		WeakReference<MoreDirectMessageDetailActivity> mActivity;

		MHandler(MoreDirectMessageDetailActivity activity) {
			mActivity = new WeakReference<MoreDirectMessageDetailActivity>(
					activity);
		}

		public void handleMessage(Message msg) {
			MoreDirectMessageDetailActivity activity = mActivity.get();
			if (activity == null) return;
			mDialog.dismiss(activity);

			switch (msg.what) {
			case 0:
				activity.list = (List<DirectMessage>) msg.obj;
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				// An older page goes in front, unless page 1 has been asked for since, so existing
				// items shift back. start keeps the size from before the insert so downImg can find
				// the new entries.
				if (msg.obj != null && msg.arg1 == activity.page) {
					int start = activity.list.size();
					activity.list.addAll(0, (List<DirectMessage>) msg.obj);
					activity.new downImg(start, activity.list.size()).start();
				}
				activity.adapter1.notifyDataSetChanged();
				break;
			case 3:
				activity.info.setText("");
				mToast.show(activity, msg.obj.toString());
				break;
			case 4:
				activity.onLoad();
				break;
			case 5:
				// No older page exists: page steps back, and pull-down stays off until onLoadMore
				// turns it on again.
				activity.page--;
				activity.lv.setPullRefreshEnable(false);
				break;
			case 6:
				activity.list.remove(msg.arg1);
				activity.adapter1.notifyDataSetChanged();
				mToast.show(activity, msg.obj.toString());
				break;
			case 7:
				// A failed load gives its page back (unless page 1 was asked for since) and stops
				// the pull animations.
				if (msg.arg1 == activity.page && msg.arg1 > 1)
					activity.page--;
				activity.onLoad();
				break;
			default:
				break;
			}
		}
	}
}
