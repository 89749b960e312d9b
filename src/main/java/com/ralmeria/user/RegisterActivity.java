/*
 * Multi-step phone registration driven by one Handler. send starts SendCodeThread; its reply leads
 * init1 to run VerifyPhoneThread, and that reply leads init2 to lock the send button behind a
 * 60-second countdown. register checks code and name, then SubmitCodeThread's reply leads init3 to
 * run SubmitNameThread, whose reply leads init4 back to the login screen. Each step thread reads
 * the fields off the main thread and posts to mHandler, which chooses the next step.
 */
package com.ralmeria.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;

public class RegisterActivity extends Activity {

	EditText phone, code, name;
	Button send;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_register);
		phone = (EditText) findViewById(R.id.editText1);
		send = (Button) findViewById(R.id.send);
		code = (EditText) findViewById(R.id.code);
		name = (EditText) findViewById(R.id.name);
	}

	/**
	 * 发送验证码
	 * 
	 * @param v
	 */
	public void send(View v) {
		if (tool.isStrEmpty(phone.getText().toString())) {
			mToast.show(this, getResources().getString(R.string.registeractivity_fillphone));
		} else {
			if (NetCheckReceiver.isConn(this)) {
				mDialog.show(this);
				new SendCodeThread().start();
			}
		}
	}

	class SendCodeThread extends Thread {

		@Override
		public void run() {
			super.run();
			// A NetWorkError that is returned, not thrown, carries the message that moves to the
			// next step as message 2; a null return is posted as message 0, the generic error.
			try {
				NetWorkError error = NetWorkGetter.register1(phone.getText().toString());
				if (error != null) {
					mHandler.sendMessage(mHandler.obtainMessage(2, error.message));
				} else {
					mHandler.sendEmptyMessage(0);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(1, e.message));
			}
		}

	}

	/**
	 * 核实手机号码
	 */
	void init1(String message) {
		mToast.show(this, message);
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new VerifyPhoneThread().start();
		}
	}

	class VerifyPhoneThread extends Thread {

		@Override
		public void run() {
			try {
				// Same pattern: a returned error's message leads to init2 via message 3, null
				// gives message 0, and a throw gives message 1.
				NetWorkError error = NetWorkGetter.register2(RegisterActivity.this, phone.getText().toString());
				if (error != null) {
					mHandler.sendMessage(mHandler.obtainMessage(3, error.message));
				} else {
					mHandler.sendEmptyMessage(0);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(1, e.message));
			}
		}

	}

	/**
	 * 初始化第2页
	 */
	void init2(String message) {
		mToast.show(this, message);
		send.setEnabled(false);
		// The button stays disabled until the timer posts message 5.
		new timer().start();

	}

	/**
	 * 重新发送验证码计时
	 * 
	 */
	class timer extends Thread {

		@Override
		public void run() {
			// Posts labels from 60 down to 1, one per second; message 5 then re-enables the button
			// about 60 seconds after init2.
			int time = 60;
			while (time > 0) {
				mHandler.sendMessage(mHandler.obtainMessage(4, time
						+ getResources().getString(R.string.registeractivity_retransmission)));
				time--;
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			mHandler.sendEmptyMessage(5);
		}
	}

	/**
	 * 提交第2页
	 * 
	 * @param v
	 */
	public void register(View v) {
		// Code and name must both be non-empty before anything is sent; the name is only used
		// later, by SubmitNameThread.
		if (tool.isStrEmpty(code.getText().toString())) {
			mToast.show(this, getResources().getString(R.string.registeractivity_verificationnull));
		} else {
			if (tool.isStrEmpty(name.getText().toString())) {
				mToast.show(this, getResources().getString(R.string.registeractivity_realnamenull));
			} else {
				if (NetCheckReceiver.isConn(this)) {
					mDialog.show(this);
					new SubmitCodeThread().start();
				}
			}
		}
	}

	class SubmitCodeThread extends Thread {

		@Override
		public void run() {
			super.run();
			try {
				// Sends the phone and code together; a returned message moves on to init3 via
				// message 6.
				NetWorkError error = NetWorkGetter.register3(RegisterActivity.this, phone.getText().toString(), code
						.getText().toString());
				if (error != null) {
					mHandler.sendMessage(mHandler.obtainMessage(6, error.message));
				} else {
					mHandler.sendEmptyMessage(0);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(1, e.message));
			}
		}

	}

	/**
	 * 提交第3页
	 */
	void init3(String message) {
		mToast.show(this, message);
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			new SubmitNameThread().start();
		}
	}

	class SubmitNameThread extends Thread {

		@Override
		public void run() {
			super.run();
			try {
				// The name goes through tool.urlCode before sending, while the phone number is
				// sent as typed.
				NetWorkError error = NetWorkGetter.register4(phone.getText().toString(),
						tool.urlCode(name.getText().toString()));
				if (error != null) {
					mHandler.sendMessage(mHandler.obtainMessage(7, error.message));
				} else {
					mHandler.sendEmptyMessage(0);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(1, e.message));
			}
		}

	}

	/**
	 * 注册第4步，完成注册
	 */
	void init4(String message) {
		// The step's message is ignored in favour of a fixed notice, and the login screen replaces
		// this one.
		mToast.show(this, "注册成功，您的登陆名和初始密码为您的手机号码！");
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	public void back(View v) {
		finish();
	}

	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			// The dialog is closed first on every message, including countdown ticks that never
			// opened one.
			mDialog.dismiss(RegisterActivity.this);
			switch (msg.what) {
			case 0:// 服务器数据出错
				mToast.error(RegisterActivity.this);
				break;
			case 1:// 服务器报错
				mToast.show(RegisterActivity.this, msg.obj.toString());
				break;
			case 2:// 第1页
				init1(msg.obj.toString());
				break;
			case 3:// 第2页
				init2(msg.obj.toString());
				break;
			case 4:// 重新获得验证码计时
				send.setText(msg.obj.toString());
				break;
			case 5:// 验证码重新发送
				send.setEnabled(true);
				send.setText(getResources().getString(R.string.user_sendcode));
				break;
			case 6:// 第3页
				init3(msg.obj.toString());
				break;
			case 7:// 第4页
				init4(msg.obj.toString());
				break;
			}
		}

	};

}
