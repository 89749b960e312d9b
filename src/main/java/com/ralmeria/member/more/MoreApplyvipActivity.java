/*
 * Form for applying for a VIP card with a card number, a phone number and a date. The date button
 * starts at the system date and can be changed through stringTool.chechDate. The phone field's
 * hint is filled asynchronously by CallBackLocalNumber and is used when the field is left empty.
 * Submission runs on a background thread. Its result comes back through a weakly held handler that
 * dismisses the dialog and shows a toast.
 */
package com.ralmeria.member.more;

import android.app.Activity;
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
import com.ralmeria.tool.CallBackLocalNumber;
import com.ralmeria.tool.StringCallback;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;

import java.lang.ref.WeakReference;

public class MoreApplyvipActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_applyvip);
		date = (Button) this.findViewById(R.id.date);
		date.setText(stringTool.getSysDate(this));
		card = (EditText) this.findViewById(R.id.card);
		phone = (EditText) this.findViewById(R.id.phone);
		// The callback sets only the hint, so the field itself stays empty and apply falls back on
		// the hint text.
		new CallBackLocalNumber(this, new StringCallback() {

			@Override
			public void call_back(String value) {
				phone.setHint(value);
			}
		});
	}

	/**
	 * Writes the chosen date straight into the tapped button, whose text apply reads later.
	 */
	public void chechDate(final View v) {
		stringTool.chechDate(this, new StringCallback() {

			@Override
			public void call_back(String value) {
				((Button) v).setText(value);
			}
		});
	}

	public void apply(View v) {
		// Nothing happens unless user.hasLogin returns true.
		if(user.hasLogin(this)){
			String card = this.card.getText().toString();
			String phone = this.phone.getText().toString();
			if(tool.isStrEmpty(phone)){
				phone = this.phone.getHint().toString();
			}
			// The date is URL-encoded before the emptiness check, so it is sent to the server in
			// encoded form.
			String intime = tool.urlCode(date.getText().toString());
			if(tool.isStrEmpty(card)||tool.isStrEmpty(phone)||tool.isStrEmpty(intime)){
				mToast.show(this, this.getResources().getString(R.string.moreapplyvipactivity_apply_cannotnull));
			}else{
				// The thread and the dialog start only when NetCheckReceiver.isConn reports a
				// connection.
				if (NetCheckReceiver.isConn(this)) {
					mDialog.show(this);
					new ApplyVipThread(card, phone, intime).start();
				}
			}
		}
	}

	public void back(View v) {
		this.finish();
	}

	EditText card;
	EditText phone;
	Button date;

	static class MHandler extends Handler {
		WeakReference<MoreApplyvipActivity> mActivity;

		MHandler(MoreApplyvipActivity activity) {
			mActivity = new WeakReference<MoreApplyvipActivity>(activity);
		}

		/**
		 * Messages 0 and 2 both show the text carried in obj, and message 1 shows the generic
		 * error.
		 */
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			MoreApplyvipActivity theActivity = mActivity.get();
			mDialog.dismiss(theActivity);
			switch (msg.what) {
			case 0:// 提交成功
				mToast.show(theActivity, msg.obj.toString());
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

	class ApplyVipThread extends Thread {
		String card;
		String phone;
		String intime;

		public ApplyVipThread(String card, String phone, String intime) {
			super();
			this.card = card;
			this.phone = phone;
			this.intime = intime;
		}

		@Override
		public void run() {
			super.run();
			try {
				// NetWorkGetter.app signals the outcome three ways. A returned NetWorkError
				// carries the success text (message 0), null means a network failure (message 1),
				// and a thrown NetWorkError carries a server message (message 2).
				NetWorkError e = NetWorkGetter.app(card, phone, intime);
				if (e != null) {
					// Results are posted through mHandler so the toasts run on the main thread.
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
