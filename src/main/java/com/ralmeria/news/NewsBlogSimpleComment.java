/*
 * Shows a comment dialog for one blog id as soon as the object is built: an edit box and a check
 * box, with a title that counts down from 140 as the text changes. Pressing the release button
 * either shows an out-of-range toast when the count is negative, or shows a progress dialog and
 * starts CommentSendThread to post the comment. The thread reports back through mHandler on the
 * constructing thread, which closes the progress dialog and shows a toast or runs the callback
 * depending on the message code. The fields num, dialog, commentEdit and weiboCheck are shared by
 * the listeners, the dialog and the thread.
 */
package com.ralmeria.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.VoidCallback;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;

public class NewsBlogSimpleComment {
	int blogid;
	EditText commentEdit;
	CheckBox weiboCheck;
	Activity mActivity;
	VoidCallback call;
	AlertDialog dialog;

	public NewsBlogSimpleComment(Activity activity, int blogid,
			VoidCallback call) {
		this.mActivity = activity;
		this.blogid = blogid;
		this.call = call;
		LinearLayout l = new LinearLayout(activity);
		l.setOrientation(LinearLayout.VERTICAL);
		weiboCheck = new CheckBox(activity);
		weiboCheck.setTextColor(activity.getResources().getColor(R.color.white));
		weiboCheck.setText(mActivity.getResources().getString(
				R.string.blogcomment_send));
		commentEdit = new EditText(activity);
		// The watcher refers to the dialog field, which is assigned only further down. This works
		// because onTextChanged fires only when the user types, and that can only happen after
		// dialog.show().
		commentEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Example: 25 characters in all gives 140 - 25 = 115, wherever they were typed. num
				// stays 0 until the first edit.
				num = 140 - s.length();
				dialog.setTitle(new StringBuilder(mActivity.getResources()
						.getString(R.string.blogcomment_surplus)).append(num)
						.append(mActivity.getResources().getString(
								R.string.blogcomment_word)).toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		l.addView(commentEdit);
		l.addView(weiboCheck);
		dialog = new AlertDialog.Builder(activity)
				.setTitle(
						mActivity.getResources().getString(
								R.string.blogcomment_surplus140))
				.setIcon(android.R.drawable.ic_dialog_info).setView(l)
				.setPositiveButton(
						mActivity.getResources().getString(
								R.string.blogcomment_release),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// num is still 0 when nothing has been typed, so an empty comment
								// passes this check and is sent.
								if (num < 0)
									mToast.show(
											mActivity,
											mActivity
													.getResources()
													.getString(
															R.string.blogcomment_outofrange));
								else {
									mDialog.show(mActivity);
									// The network call runs off the main thread; its result comes
									// back only through mHandler.
									new CommentSendThread().start();
								}
							}
						})
				.setNegativeButton(
						mActivity.getResources().getString(R.string.cancle),
						null).create();
		dialog.show();
	}

	int num;

	class CommentSendThread extends Thread {
		@Override
		public void run() {
			super.run();
			// The check box is read on the worker thread: ticked gives 1, unticked gives 0.
			int is_weibo = 1;
			if (!weiboCheck.isChecked())
				is_weibo = 0;
			try {
				// The text goes through tool.urlCode first. A returned error's message goes out as
				// what 0, a thrown one's as what 2; a null return goes out as what 1.
				NetWorkError e = NetWorkGetter.news_detail_comment_add(blogid,
						tool.urlCode(commentEdit.getText().toString()), is_weibo);
				if (e != null) {
					mHandler.sendMessage(mHandler.obtainMessage(0, e.message));

				} else
					mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}

	/**
	 * A Handler built without a Looper binds to the thread that constructs this object, so the
	 * thread's messages are handled on that thread.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Dismissing first means the progress dialog shown on release closes whatever the
			// outcome.
			mDialog.dismiss(mActivity);
			switch (msg.what) {
			// Code 0 is the branch for a returned NetWorkError. It hides the keyboard, requests it
			// again for commentEdit, runs the caller's comment_success and toasts the returned
			// message.
			case 0:
				InputMethodManager imm = (InputMethodManager) mActivity
						.getSystemService(mActivity.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(mActivity.getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏软键盘
				imm.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
				call.comment_success();
				mToast.show(mActivity, msg.obj.toString());
				break;
			// Code 1 comes from a null return and shows only the generic error toast.
			case 1:
				mToast.error(mActivity);
				break;
			case 2:
				mToast.show(mActivity, msg.obj.toString());
				break;
			}
		}
	};
}
