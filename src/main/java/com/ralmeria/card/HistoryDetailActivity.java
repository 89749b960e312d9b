/*
 * Shows the detail of one scored record: a background thread fetches it by the id passed in the
 * Intent, and the UI-thread handler then builds a score table and a bottom section with photo and
 * comments. Every worker thread (fetch, image download, delete, comment post, full-size photo)
 * reports through numbered messages to mHandler rather than updating views itself. The field
 * scoreDetail is shared state written by the fetch thread and read by init and the button
 * handlers, so those only work once the fetch has succeeded.
 */
package com.ralmeria.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.NetWork.support.JsonGet;
import com.ralmeria.R;
import com.ralmeria.member.weibo.ReleaseActivity;
import com.ralmeria.member.weibo.TopicAdapter;
import com.ralmeria.photoBig.BitmapUtil;
import com.ralmeria.photoBig.PhotoBigActivity;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mListView;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Score_list;

import java.util.List;

public class HistoryDetailActivity extends Activity {

	/**
	 * Intent flag, true when absent; init disables editing and deleting if either this or
	 * scoreDetail.is_edit is false.
	 */
	Boolean edit;
	/**
	 * Record id from the Intent, 0 when missing; used for fetch, delete and comment, and forwarded
	 * to the edit screen.
	 */
	int id;
	int num;
	Score_list scoreDetail;
	LayoutInflater mInflater;
	TopicAdapter adapter;
	LinearLayout contentLayout;
	ImageView icon;
	AlertDialog alertDialog;
	EditText commentInput;
	CheckBox weiboCheckBox;
	Button previousButton;
	Button nextButton;

	/**
	 * The twenty cell ids of one table row; getView fills them by index, so getTemp builds arrays
	 * of exactly this length.
	 */
	int[] lineIds = { R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6,
			R.id.t7, R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13,
			R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19,
			R.id.t20, };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2history_detail_new);
		id = getIntent().getIntExtra("id", 0);
		edit = getIntent().getBooleanExtra("edit", true);
		contentLayout = (LinearLayout) findViewById(R.id.ll);
		mInflater = LayoutInflater.from(this);
		previousButton = (Button) findViewById(R.id.button2);
		nextButton = (Button) findViewById(R.id.button3);

		// With no connection nothing is fetched and scoreDetail stays null, so delete and comment
		// only show the loading toast.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new ScoreDetailThread().start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Codes: 0 loaded, 1 generic error, 2 show a server message, 3 show a message and close, 4
	 * small photo ready, 5 one avatar ready, 6 full photo ready. Every code dismisses the progress
	 * dialog first.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mDialog.dismiss(HistoryDetailActivity.this);
			switch (msg.what) {
			case 0:
				// init must run before downImg starts, because codes 4 and 5 use icon and adapter,
				// which getBottom creates during init.
				init();
				new downImg().start();
				break;
			case 1:
				mToast.error(HistoryDetailActivity.this);
				break;
			case 2:
				mToast.show(HistoryDetailActivity.this, msg.obj.toString());
				break;
			case 3:
				mToast.show(HistoryDetailActivity.this, msg.obj.toString());
				finish();
				break;
			case 4:
				icon.setImageBitmap(scoreDetail.uploadimg_small);
				break;
			case 5:
				adapter.notifyDataSetChanged();
				break;
			case 6:
				showBig((Bitmap) msg.obj);
				break;
			}
		}
	};

	class downImg extends Thread {
		@Override
		public void run() {
			super.run();
			scoreDetail.uploadimg_small = tool
					.getBitmap(scoreDetail.uploadimg_smallUrl);
			mHandler.sendEmptyMessage(4);
			// Avatars load one at a time and code 5 refreshes the list after each, so comment rows
			// fill in progressively.
			for (int i = 0; i < scoreDetail.list_pinglun.size(); i++) {
				scoreDetail.list_pinglun.get(i).touxiang = tool
						.getBitmap(scoreDetail.list_pinglun.get(i).touxiangUrl);
				mHandler.sendEmptyMessage(5);
			}
		}
	}

	/**
	 * With null temp the row keeps the layout's own texts; otherwise temp needs at least twenty
	 * entries.
	 */
	View getView(String[] temp) {
		View v = mInflater.inflate(R.layout.v2history_detail_line, null);
		if (temp != null) {
			for (int i = 0; i < lineIds.length; i++) {
				((TextView) v.findViewById(lineIds[i])).setText(temp[i]);
			}
			return v;
		} else {
			return v;
		}
	}

	/**
	 * offset is ignored; this always builds a row with the layout texts and the given background,
	 * used for the header row.
	 */
	View getView(int offset, int backID) {
		return getView(null, backID);
	}

	View getView(String[] temp, int backID) {
		View v = getView(temp);
		v.setBackgroundResource(backID);
		return v;
	}

	/**
	 * Cell 0 gets the title and cells 1 to 19 come from list starting at offset. A 20-item list
	 * first loses index 19 and then index 9 (removing 19 first keeps index 9 on the original tenth
	 * item), leaving 18 values, so cells 1 to 18 are filled and cell 19 is empty. The removal
	 * changes the list passed in, which is the one held by scoreDetail.
	 */
	String[] getTemp(String title, List<String> list, int offset) {

		if (list.size() >= 20) {
			list.remove(19);
			list.remove(9);
		}

		String[] temp = new String[lineIds.length];
		temp[0] = title;
		for (int i = 1; i < temp.length; i++) {
			int position = i - 1 + offset;
			if (list != null && position < list.size()
					&& !tool.isStrEmpty(list.get(position))) {
				temp[i] = list.get(position);
			} else {
				temp[i] = "";
			}
		}
		return temp;
	}

	/**
	 * The group divider is hidden when there are no group members, and button1 is hidden when tid
	 * is 0. icon and adapter are kept in fields for later handler messages.
	 */
	View getBottom() {
		View v = mInflater.inflate(R.layout.v2history_detail_bottom, null);

		if (scoreDetail.tongzu.size() == 0) {
			v.findViewById(R.id.view1).setVisibility(View.GONE);
		}
		if (scoreDetail.tid == 0) {
			v.findViewById(R.id.button1).setVisibility(View.GONE);
		}

		icon = (ImageView) v.findViewById(R.id.imageView1);
		if (scoreDetail.uploadimg_small != null) {
			icon.setImageBitmap(scoreDetail.uploadimg_small);
		}
		// An empty small-image URL hides the icon even if a bitmap was set above.
		if (tool.isStrEmpty(scoreDetail.uploadimg_smallUrl)) {
			icon.setVisibility(View.GONE);
		}
		mListView lv = (mListView) v.findViewById(R.id.mListView1);
		adapter = new TopicAdapter(this, scoreDetail.list_pinglun);
		lv.setAdapter(adapter);
		return v;
	}

	void init() {
		((TextView) findViewById(R.id.textView2))
				.setText(scoreDetail.field_name);
		((TextView) findViewById(R.id.textView3))
				.setText(scoreDetail.datetime);
		((TextView) findViewById(R.id.textView4))
				.setText("同组人数："+ scoreDetail.tongzu_num+"人");
		((TextView) findViewById(R.id.name)).setText(scoreDetail.realname);

		// Here the edit button is greyed out and the delete button only shows a no-permission
		// toast; otherwise both are left untouched.
		if (!scoreDetail.is_edit || !edit) {

			Button edit = (Button) findViewById(R.id.button4);
			edit.setClickable(false);
			edit.setFocusable(false);
			edit.setEnabled(false);
			edit.setText(getResources().getString(
					R.string.v2history_detail_line_updatescore));
			edit.setTextColor(getResources().getColor(
					R.color.v2history_detail_new));
			edit.setBackgroundResource(R.drawable.v2_history_edits);

			findViewById(R.id.imageButton1).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							mToast.show(HistoryDetailActivity.this, "没有权限删除");
						}
					});
		}

		// Row order: header, par row sharing that background, the player's own row, a spacer, one
		// row per group member, then the bottom section.
		contentLayout.addView(getView(0, R.color.historydetail));
		contentLayout
				.addView(getView(
						getTemp(
								getResources()
										.getString(
												R.string.historydetailactivity_init_temp),
								scoreDetail.par, 0), R.color.historydetail));
		
		contentLayout.addView(getView(getTemp(scoreDetail.realname,
				scoreDetail.score, 0)));
		contentLayout.addView(mInflater.inflate(R.layout.v2history_detail_space,
				null));
		for (int i = 0; i < scoreDetail.tongzu.size(); i++) {
			contentLayout.addView(getView(getTemp(
					scoreDetail.tongzu.get(i).realname,
					scoreDetail.tongzu.get(i).score, 0)));
		}
		contentLayout.addView(getBottom());
	}

	/**
	 * A null result sends code 1; a NetWorkError sends code 2 with its message.
	 */
	class ScoreDetailThread extends Thread {
		@Override
		public void run() {
			try {
				scoreDetail = NetWorkGetter.score_detail(id);
				if (scoreDetail != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				Message msg = mHandler.obtainMessage(2, e.message.toString());
				mHandler.sendMessage(msg);
			}
		}

	}

	/**
	 * is_weibo is 1 when the checkbox is ticked, and the text is URL-encoded. A parsed reply is
	 * shown through code 2 whether JsonGet returns it or throws it; a null reply sends code 1.
	 */
	class CommentThread extends Thread {
		@Override
		public void run() {
			super.run();

			int is_weibo = 1;
			if (!weiboCheckBox.isChecked()) {
				is_weibo = 0;
			}

			Log.e("test", id + "");
			String result = NetWorkGetter.history_detail_comment(id,
					tool.urlCode(commentInput.getText().toString()), is_weibo);
			Log.e("test", result);

			if (result != null) {
				try {
					NetWorkError e = JsonGet.general(result);
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.obj = e.message;
					mHandler.sendMessage(msg);
				} catch (NetWorkError e) {
					e.printStackTrace();
					Message msg = mHandler.obtainMessage();
					msg.what = 2;
					msg.obj = e.message;
					mHandler.sendMessage(msg);
				}
			} else {
				mHandler.sendEmptyMessage(1);
			}
		}
	}

	/**
	 * Opens SimpleInputActivity in edit mode for the same record id.
	 */
	public void edit(View v) {
		Intent it = new Intent();
		it.putExtra("id", id);
		it.putExtra("edit", true);
		it.setClass(this, SimpleInputActivity.class);
		startActivity(it);
	}

	/**
	 * Before the record has loaded this only shows the loading toast; after that, delete runs only
	 * once the user confirms in the dialog.
	 */
	public void delete(View v) {
		if (scoreDetail == null) {
			mToast.loading(HistoryDetailActivity.this);
			return;
		}
		new AlertDialog.Builder(this)
				.setMessage(
						getResources().getString(
								R.string.historydetailactivity_delete_message))
				.setTitle(
						getResources().getString(
								R.string.historydetailactivity_delete_title_sure))
				.setPositiveButton(
						getResources().getString(
								R.string.historydetailactivity_delete_btn_sure),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								mDialog.show(HistoryDetailActivity.this);
								new delete_thread().start();
							}
						})
				.setNegativeButton(getResources().getString(R.string.cancle),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 * A non-null result sends code 3, which shows its message and closes this screen; null sends
	 * code 1, and a thrown error sends code 2.
	 */
	class delete_thread extends Thread {
		@Override
		public void run() {
			NetWorkError e = null;
			try {
				e = NetWorkGetter.score_delete(id);
				if (e != null) {
					Message msg = mHandler.obtainMessage(3,
							e.message.toString());
					mHandler.sendMessage(msg);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e1) {
				Message msg = mHandler.obtainMessage(2, e1.message.toString());
				mHandler.sendMessage(msg);
			}
		}
	}

	public void finish(View v) {
		finish();
	}

	/**
	 * Fetches the full-size image in the background; code 6 hands the bitmap to showBig.
	 */
	public void big(View v) {
		mDialog.show(this);
		new downBitmap(scoreDetail.uploadimgUrl).start();
	}

	class downBitmap extends Thread {
		String url;

		public downBitmap(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			super.run();
			Message msg = mHandler.obtainMessage();
			msg.what = 6;
			msg.obj = tool.getBitmap(url);
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * The bitmap goes to a file named photo.png at quality 100 instead of into the Intent.
	 */
	void showBig(Bitmap bitmap) {
		Intent it = new Intent();
		it.setClass(this, PhotoBigActivity.class);
		BitmapUtil.saveBmpToSd(bitmap, "photo.png", 100);
		startActivity(it);
	}
	/**
	 * Opens ReleaseActivity with a fixed title and the record's tid as totid.
	 */
	public void comment(View v){
		if (scoreDetail == null) {
			mToast.loading(HistoryDetailActivity.this);
			return;
		}else {
			Intent it = new Intent();
			it.setClass(this, ReleaseActivity.class);
			it.putExtra("title", "评论");
			it.putExtra("totid", scoreDetail.tid);
			startActivity(it);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Back goes through finish(View), which just calls finish().
	 */
	@Override
	public void onBackPressed() {
		finish(null);
	}

}
