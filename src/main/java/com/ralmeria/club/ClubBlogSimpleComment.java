/*
 * Shows a dialog for writing a comment on one blog entry, given by blogid, and sends it off the UI
 * thread. The constructor builds and shows the dialog at once. Typing updates the field num and
 * the title with the remaining count, and the release button checks num before starting
 * CommentSendThread. That thread reports through mHandler, which dismisses the progress dialog
 * and, on success, calls the caller's VoidCallback before showing the server text.
 */
package com.ralmeria.club;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

public class ClubBlogSimpleComment {
	int blogid;
	VoidCallback call;
	Activity mActivity;
	AlertDialog dialog;
	EditText commentText;
	CheckBox sendCheckBox;
	/**
	 * Remaining characters as last set by the text watcher; it stays 0 until the first edit, so
	 * releasing an empty box passes the range check.
	 */
	int num;
	public ClubBlogSimpleComment(Activity activity,int blogid,VoidCallback call){
		mActivity=activity;
		this.blogid=blogid;
		this.call=call;
		LinearLayout l=new LinearLayout(activity);
		l.setOrientation(LinearLayout.VERTICAL);
		sendCheckBox=new CheckBox(activity);
		sendCheckBox.setTextColor(activity.getResources().getColor(R.color.white));
		sendCheckBox.setText(activity.getResources().getString(R.string.blogcomment_send));
		commentText=new EditText(activity);
		commentText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1,
					int arg2, int arg3) {
				// 140 minus the whole text's length: 11 characters give 129, wherever they were
				// typed.
				num=140-s.length();
				dialog.setTitle(mActivity.getResources().getString(R.string.blogcomment_surplus)+num+mActivity.getResources().getString(R.string.blogcomment_word));
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		l.addView(commentText);
		l.addView(sendCheckBox);
		dialog=new AlertDialog.Builder(activity)
		.setTitle(activity.getResources().getString(R.string.blogcomment_surplus140))
		.setIcon(android.R.drawable.ic_dialog_info)
		.setView(l)
		.setPositiveButton(activity.getResources().getString(R.string.blogcomment_release), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// Over-long text gives a negative count, for example 141 characters give -1, and
				// then only a toast is shown; as a standard positive button, the dialog still
				// closes.
				if(num<0)
					mToast.show(mActivity, mActivity.getResources().getString(R.string.blogcomment_outofrange));
				else {
					mDialog.show(mActivity);
					new CommentSendThread().start();
				}
			}
		}).setNegativeButton(activity.getResources().getString(R.string.cancle), null).create();
		dialog.show();
	}
	Handler mHandler=new Handler(){
		// Message codes: 0 is success with the server text in obj, 1 is a call that returned
		// nothing, and 2 is a thrown NetWorkError with its text.
		public void handleMessage(Message msg) {
			mDialog.dismiss(mActivity);
			switch (msg.what) {
			case 0:
				call.comment_success();
				mToast.show(mActivity, msg.obj.toString());
				break;
			case 1:
				mToast.error(mActivity);
				break;
			case 2:
				mToast.show(mActivity, msg.obj.toString());
				break;
			default:
				break;
			}
		};
	};
	class CommentSendThread extends Thread{
		public void run() {
			super.run();
			// The check box maps to the is_weibo flag sent to the server: 1 when checked, 0
			// otherwise.
			int is_weibo=1;
			if(!sendCheckBox.isChecked())
				is_weibo=0;
			try {
				NetWorkError ne=NetWorkGetter.field_intro_comment_add(blogid, tool.urlCode(commentText.getText().toString()), is_weibo);
				// A non-null NetWorkError result counts as success here and its message is shown;
				// null means no usable reply.
				if(ne!=null)
					mHandler.sendMessage(mHandler.obtainMessage(0, ne.message));
				else mHandler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
}
