/*
 * Screen for changing the password. It checks that the old value, the new value and the repeated
 * new value are all non-empty, then sends them from a background thread. On success, the handler
 * saves the new password from the field into the "user" preferences under pwdKey, shows the server
 * message and closes the screen. Failures show a toast and leave the screen open.
 */
package com.ralmeria.member.more;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;

import java.lang.ref.WeakReference;

public class MoreChangepasswordActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_changepassword);
		old = (EditText) this.findViewById(R.id.old);
		new1 = (EditText) this.findViewById(R.id.new1);
		new2 = (EditText) this.findViewById(R.id.new2);
	}

	public void changepwd(View v) {
		String old = this.old.getText().toString();
		String new1 = this.new1.getText().toString();
		String new2 = this.new2.getText().toString();
		// All three fields must be non-empty. Empty input reuses the VIP form's "cannot be empty"
		// string resource.
		if (tool.isStrEmpty(old) || tool.isStrEmpty(new1)
				|| tool.isStrEmpty(new2)) {
			mToast.show(
					this,
					this.getResources().getString(
							R.string.moreapplyvipactivity_apply_cannotnull));
		} else {
			// The dialog and the thread start only when NetCheckReceiver.isConn reports a
			// connection.
			if (NetCheckReceiver.isConn(this)) {
				mDialog.show(this);
				new ChangePasswordThread(old, new1, new2).start();
			}
		}
	}

	void finishChange(String message) {
		// The new password is read again from new1 at this point, so editing the field while the
		// request runs changes what is saved.
		SharedPreferences sp = this.getSharedPreferences(dir, MODE_PRIVATE);
		Editor edit = sp.edit();
		edit.putString(pwdKey, this.new1.getText().toString());
		edit.commit();
		mToast.show(this, message);
		this.finish();
	}

	EditText old;
	EditText new1;
	EditText new2;
	/**
	 * The preferences file and key names are public constants, so other classes can reach the
	 * stored credentials.
	 */
	public final static String dir = "user";
	public final static String nameKey = "name";
	public final static String pwdKey = "pwd";

	public void back(View view) {
		this.finish();
	}

	static class MHandler extends Handler {
		WeakReference<MoreChangepasswordActivity> mActivity;

		MHandler(MoreChangepasswordActivity activity) {
			mActivity = new WeakReference<MoreChangepasswordActivity>(activity);
		}

		/**
		 * Message 0 calls finishChange, which also closes the activity. Messages 1 and 2 only show
		 * a toast.
		 */
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			MoreChangepasswordActivity theActivity = mActivity.get();
			mDialog.dismiss(theActivity);
			switch (msg.what) {
			case 0:// 成功
				theActivity.finishChange(msg.obj.toString());
				break;
			case 1:// 网络错误
				mToast.error(theActivity);
				break;
			case 2:// 自定义错误
				mToast.show(theActivity, msg.obj.toString());
				break;
			default:
				break;
			}
		}
	};
	MHandler mHandler = new MHandler(this);

	class ChangePasswordThread extends Thread {
		String old;
		String new1;
		String new2;

		public ChangePasswordThread(String old, String new1, String new2) {
			super();
			this.old = old;
			this.new1 = new1;
			this.new2 = new2;
		}

		@Override
		public void run() {
			super.run();
			try {
				// Same three-way outcome as the VIP request. A returned error object carries the
				// success text, null means a network failure, and a thrown one carries the
				// server's message.
				NetWorkError e = NetWorkGetter.updpwd(old, new1, new2);
				if (e != null) {
					mHandler.sendMessage(mHandler.obtainMessage(0, e.message));
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}
}
