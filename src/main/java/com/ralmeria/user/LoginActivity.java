/*
 * Login screen. onCreate restores the saved name and password and logs in automatically when both
 * are present. login starts LoginThread, which calls the server and reports to mHandler: message 0
 * for a user, 1 for a null result, 2 for a thrown NetWorkError. On success mHandler may save the
 * credentials, then starts the push service, opens the intent passed as cls, and closes.
 */
package com.ralmeria.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lornenex.push.PushInit;
import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;

public class LoginActivity extends Activity {

	EditText username;
	EditText password;
	public static final String dir = "user";
	public static final String nameKey = "name";
	public static final String pwdKey = "pwd";
	/**
	 * Set through user.hasLogin(Activity, Intent) when login was required before opening a page.
	 */
	Intent cls;// 成功登陆后跳转到此指定页面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_login);
		username = (EditText) findViewById(R.id.user_login_username);
		password = (EditText) findViewById(R.id.user_login_password);
		// 加载目录
		SharedPreferences sp = this.getSharedPreferences(dir, MODE_PRIVATE);
		username.setText(sp.getString(nameKey, ""));
		password.setText(sp.getString(pwdKey, ""));
		// 拥有上次登陆记录则自动登陆
		if (!tool.isStrEmpty(username.getText().toString()) && !tool.isStrEmpty(password.getText().toString())) {
			login(null);
		}
		// Read after the auto-login call, yet still in time: the login result reaches mHandler on
		// the main thread only after onCreate returns.
		cls = getIntent().getParcelableExtra("cls");
	}

	/**
	 * 登陆
	 * 
	 * @param v
	 */
	public void login(View v) {
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new LoginThread().start();
		}
	}

	/**
	 * 返回
	 * 
	 * @param v
	 */
	public void loginback(View v) {
		finish();
	}

	/**
	 * start register activity
	 * 
	 * @param v
	 */
	public void register(View v) {
		startActivity(new Intent(this, RegisterActivity.class));
	}

	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Every reply closes the progress dialog that login opened.
			mDialog.dismiss(LoginActivity.this);
			switch (msg.what) {
			case 0:
				CheckBox cb = (CheckBox) findViewById(R.id.checkBox1);
				// Name and password are saved to the preferences file that onCreate reads only
				// when the box is ticked, so unticked logins are not repeated on the next start.
				if (cb.isChecked()) {
					SharedPreferences sp = getSharedPreferences(dir, MODE_PRIVATE);
					SharedPreferences.Editor edit = sp.edit();
					edit.putString(nameKey, username.getText().toString());
					edit.putString(pwdKey, password.getText().toString());
					edit.commit();
					user.my.login_username = username.getText().toString();
				}
				mToast.show(LoginActivity.this, getResources().getString(R.string.login_success));
				PushInit.startPushService(LoginActivity.this, user.my.uid);
				if (cls != null) {
					Log.e("test", "登陆成功，跳转指定页面");
					startActivity(cls);
				}
				finish();
				break;
			case 1:// 服务器报错
				mToast.error(LoginActivity.this);
				break;
			case 2:// 登陆失败
				mToast.show(LoginActivity.this, msg.obj.toString());
			default:
				break;
			}
		}
	};

	/**
	 * 登陆线程
	 */
	class LoginThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				// Assigns the global user directly, so a null reply also leaves user.my null,
				// which user.hasLogin treats as logged out.
				user.my = NetWorkGetter.login(username.getText().toString(), password.getText().toString());
				if (user.my != null) {
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}

		}
	}

}
