/*
 * Shows a paged conversation with one recipient, given as the "send_to_uid" int extra, and sends
 * new messages to that recipient. Network work runs on plain threads that never touch views
 * directly. PageLoader fetches pages, MessageSender posts text, and downImg fetches the header
 * photo and avatars; each reports back through numbered messages to mHandler. MHandler changes the
 * list and the views on the main thread. Page 1 becomes ceo and is bound by init (code 0), and
 * older pages are prepended to ceo.list. Codes 2 and 6 use adapter1 and ceo, so they rely on code
 * 0 having run first.
 */
package com.ralmeria.member;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.XListView.FXListView;
import com.ralmeria.member.more.MessageDetailAdapter;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class MemberCeo extends Activity implements FXListView.IXListViewListener {
	/**
	 * Created during construction on the main thread, so its messages are handled there.
	 */
	MHandler mHandler = new MHandler(this);
	EditText info;
	ImageView icon;

	MessageDetailAdapter adapter1;
	Message_Ceo ceo;
	String flag;
	RelativeLayout directmessage_top;
	/**
	 * A page with fewer items than this is taken as the last one, and code 5 is sent.
	 */
	private final int page_size = 10;
	/**
	 * The number of the oldest page asked for, where 1 is the newest. onRefresh raises it and
	 * codes 5 and 8 lower it.
	 */
	int page = 1;
	/**
	 * Stays -1 when the extra is missing. In that case nothing loads, and send only shows a
	 * parameter error.
	 */
	int send_to_uid;
	/**
	 * The header photo. It is fetched once, by the first downImg that finds it still null.
	 */
	Bitmap img = null;
	FXListView lv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_directmessage_detail);
		
		send_to_uid = getIntent().getIntExtra("send_to_uid",-1);
		info = (EditText) findViewById(R.id.info);
		flag = getIntent().getStringExtra("flag");
		directmessage_top = (RelativeLayout)findViewById(R.id.directmessage_top);
		if (flag != null && flag.equals("true")) {
			directmessage_top.setVisibility(View.GONE);
		}
		
		icon=(ImageView)findViewById(R.id.icon);
		icon.setVisibility(View.VISIBLE);

		// Every editor action sends, whatever its actionId, and returning true consumes the event.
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

		// Without a recipient or a user, no request is made and the list stays without an adapter.
		if (send_to_uid!=-1&&user.myIsNotNull()) {
			mDialog.show(this);
			new PageLoader(page).start();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Inside the member tab host the parent is HomeMemberActivity. When this runs on its own
		// there is no parent, and the title update is skipped.
		if (getParent() != null)
			((HomeMemberActivity) getParent()).setTitle(getResources().getString(R.string.member_more_suggest));
	}

	public void back(View v) {
		finish();
	}

	/**
	 * The text is URL-encoded before the emptiness test. The checks run in order: recipient, empty
	 * text, then login and connection. The third check shows no message from this method. The
	 * title is always sent as an empty string.
	 */
	public void send(View v) {
		String content = tool.urlCode(info.getText().toString());
			if (send_to_uid==-1) {
				mToast.show(this, getResources().getString(R.string.gameticketdetailactivity_parametererror));
			} else if (tool.isStrEmpty(content)) {
				mToast.show(this, getResources().getString(R.string.moreapplyvipactivity_apply_cannotnull));
			} else if (user.hasLogin(this) && NetCheckReceiver.isConn(this)) {
				mDialog.show(this);
				new MessageSender(send_to_uid, "", content).start();
			}
	}

	/**
	 * Runs on every page-1 load and replaces the adapter each time.
	 */
	void init() {
		adapter1 = new MessageDetailAdapter(this, ceo.list);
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
					int arg2, long arg3) {
				new AlertDialog.Builder(MemberCeo.this)
				.setMessage(
						getResources().getString(
								R.string.club_blogcomment_confirmdelete))
								.setTitle(
										getResources().getString(
												R.string.club_blogcomment_prompt))
												.setPositiveButton(
														getResources().getString(
																R.string.club_blogcomment_confirm),
																new DialogInterface.OnClickListener() {
																	@Override
																	public void onClick(
																			DialogInterface dialog,
																			int which) {
																		if (user.hasLogin(MemberCeo.this)
																				&& NetCheckReceiver
																				.isConn(MemberCeo.this)) {
																			mDialog.show(MemberCeo.this);
																		}
																	}
																}

												)
												.setNegativeButton(getResources().getString(R.string.cancle),
														new DialogInterface.OnClickListener() {
															@Override
															public void onClick(
																	DialogInterface dialog,
																	int which) {
																dialog.dismiss();
															}
														}

												)
												.create().show();
				return false;
			}
		});
		// Older pages are prepended, so the last row is the newest one; selecting index size
		// scrolls to the bottom.
		lv.setSelection(ceo.list.size());
		// For a page of 10, downImg walks indexes 9 down to 0, which covers the whole list.
		new downImg(0, ceo.list.size()).start();
	}

	/**
	 * The time is written without zero padding, so 9:05:03 shows as 9:5:3.
	 */
	private void onLoad() {
		lv.stopRefresh();
		lv.stopLoadMore();
		Calendar c = Calendar.getInstance();
		lv.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE)
				+ ":" + c.get(Calendar.SECOND));
	}

	@Override
	public void onRefresh() {
		// Pull-down fetches the next older page, which code 2 prepends, or page 1 while no ceo has
		// come. Code 5 steps page back when that page is short, code 8 when the request fails.
		if (NetCheckReceiver.isConn(this)) {
			if (ceo != null)
				page++;
			new PageLoader(page).start();
		} else {
			lv.stopRefresh();
		}

	}

	/**
	 * Pull-up reloads page 1 from scratch, which rebinds through code 0. Pull-down is switched
	 * back on because code 5 may have turned it off.
	 */
	@Override
	public void onLoadMore() {
		if (NetCheckReceiver.isConn(this)) {
			page = 1;
			new PageLoader(page).start();
			lv.setPullRefreshEnable(true);
		} else {
			lv.stopLoadMore();
		}

	}

	/**
	 * Codes: 0 bind page 1 (obj); 1 generic error; 2 prepend the older page in obj, if any, and
	 * redraw; 3 clear input and show server text; 4 stop list spinners; 5 step page back and
	 * disable pull-down; 6 remove row arg1; 7 show header photo; 8 give failed page arg1 back and
	 * stop list spinners. The weak reference keeps the activity from being held.
	 */
	static class MHandler extends Handler {
		WeakReference<MemberCeo> mActivity;

		MHandler(MemberCeo activity) {
			mActivity = new WeakReference<MemberCeo>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final MemberCeo activity = mActivity.get();
			if (activity == null) return;
			// Every code dismisses the progress dialog, so any reply ends the wait started by
			// mDialog.show.
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.ceo = (Message_Ceo) msg.obj;
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				// start is the size before prepending. With 10 shown and 10 older arriving, the size
				// becomes 20 and downImg(10, 20) walks indexes 9 down to 0, which are the new items.
				// A page asked for before page 1 was reloaded is dropped.
				if (msg.obj != null && msg.arg1 == activity.page) {
					int start = activity.ceo.list.size();
					activity.ceo.list.addAll(0, ((Message_Ceo) msg.obj).list);
					activity.new downImg(start, activity.ceo.list.size()).start();
				}
				// downImg sends code 2 with no obj after each avatar, so this redraw is what makes
				// a fetched bitmap appear.
				activity.adapter1.notifyDataSetChanged();
				break;
			case 3:
					// Server text from PageLoader and replies from MessageSender both come through
					// here, and both clear the input box.
					activity.info.setText("");
					mToast.show(activity, msg.obj.toString());
				break;
			case 4:
				activity.onLoad();
				break;
			case 5:
				activity.page--;
				activity.lv.setPullRefreshEnable(false);
				break;
			case 6:
				activity.ceo.list.remove(msg.arg1);
				activity.adapter1.notifyDataSetChanged();
				mToast.show(activity, msg.obj.toString());
				break;
			case 7:
				activity.icon.setImageBitmap(activity.img);
				break;
			case 8:
				// page is never lowered below 1. For example, if page 3 fails while page is 3,
				// page becomes 2 and the next pull-down asks for 3 again.
				if (msg.arg1 == activity.page && msg.arg1 > 1)
					activity.page--;
				activity.onLoad();
				break;
			}
		}
	}
	

	/**
	 * Keeps its own copy of the page number, so later changes to the activity's page don't change
	 * which page this thread reports.
	 */
	class PageLoader extends Thread {
		int page;

		public PageLoader(int page) {
			this.page = page;
		}

		@Override
		public void run() {
			try {
				// Three outcomes are handled: a page, null, or a NetWorkError that carries server
				// text.
				Message_Ceo temp = NetWorkGetter.message_ceo(page);
				if (temp != null) {
					// The page goes to the main thread, which binds or prepends it.
					if (page == 1) {
						mHandler.sendMessage(mHandler.obtainMessage(0, temp));
						mHandler.sendEmptyMessage(4);
					} else {
						mHandler.sendMessage(mHandler.obtainMessage(2, page, 0, temp));
						mHandler.sendEmptyMessage(4);
						if (temp.list.size() == 0)
							mHandler.sendEmptyMessage(5);
					}
					// A short page, such as 7 items against a page_size of 10, means there is no
					// older page, and code 5 turns pull-down off.
					if (temp.list.size() < page_size) {
						mHandler.sendEmptyMessage(5);
					}
				}else {
					// A null reply shows the generic error and hands the page back through code 8.
					mHandler.sendEmptyMessage(1);
					mHandler.sendMessage(mHandler.obtainMessage(8, page, 0));
				}
			} catch (NetWorkError e) {

				Message msg = mHandler.obtainMessage();
				msg.what = 3;
				msg.obj = e.message;
				mHandler.sendMessage(msg);
				mHandler.sendMessage(mHandler.obtainMessage(8, page, 0));

			}
		}

	}

	/**
	 * Posts one message from a background thread and reports the result only through mHandler.
	 */
	class MessageSender extends Thread {
		int send_to_uid;
		String title;
		String content;

		public MessageSender(int send_to_uid, String title, String content) {
			this.send_to_uid=send_to_uid;
			this.title = title;
			this.content = content;
		}

		@Override
		public void run() {
			super.run();
			try {
				NetWorkError e = NetWorkGetter.send(send_to_uid,title,
						content);
				// A returned NetWorkError and a thrown one both go to code 3 with their message.
				// Only a null return gives the generic error of code 1.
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
	class downImg extends Thread {
		// The ceo held when the thread is made; loading page 1 may replace the field meanwhile.
		Message_Ceo ceo = MemberCeo.this.ceo;
		int start;
		int end;

		public downImg(int start, int end) {
			this.start = start;
			this.end = end;
		}

		@Override
		public void run() {
			// The photo is shown by code 7 once it is fetched.
			if(img==null&&!tool.isStrEmpty(ceo.photo)){
				img=tool.getBitmap(ceo.photo);
				mHandler.sendEmptyMessage(7);
			}
			// older pages are prepended, so indexes count back from the end of the list
			for (int i = ceo.list.size() - start - 1; i >= ceo.list.size()
					- end; i--) {
				// Avatars are fetched with "small" in the URL replaced by "middle". Each fetched
				// avatar triggers a redraw through a code 2 with no obj.
				if (!tool.isStrEmpty(ceo.list.get(i).touxiangUrl)) {
					ceo.list.get(i).touxiang = tool.getBitmap(ceo.list.get(i).touxiangUrl
							.replace("small", "middle"));
					mHandler.sendEmptyMessage(2);
				}
			}
		}
	}
}
