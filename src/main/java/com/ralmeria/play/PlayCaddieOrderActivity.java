/*
 * Books the caddie received as a serialized Qiutong extra. Two buttons let the user pick a date
 * and a time, and they start at the current system date and time. SubmitOrderThread sends the
 * caddie id along with the two button labels and posts the outcome to mHandler on the UI thread.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.StringCallback;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Qiutong;

public class PlayCaddieOrderActivity extends Activity{

	/**
	 * The labels of these buttons hold the chosen date and time; they are not stored anywhere
	 * else.
	 */
	Button data,time;
	
	Qiutong q;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_caddie_order);
		
		q = (Qiutong) getIntent().getSerializableExtra("Qiutong");
		((TextView)findViewById(R.id.number)).setText(q.qiutong_number);
		((TextView)findViewById(R.id.name)).setText(q.qiutong_name);
		
		data = (Button)findViewById(R.id.data);
		time = (Button)findViewById(R.id.time);
		
		data.setText(stringTool.getSysDate(this));
		time.setText(stringTool.getSysTime());
	}

	public void checkData(final View v){
		stringTool.chechDate(this, new StringCallback() {
			
			@Override
			public void call_back(String str) {
				// The button is looked up from the clicked view, so this handler must be attached
				// to a view that is, or contains, R.id.data.
				Button dateButton = (Button)v.findViewById(R.id.data);
				dateButton.setText(str);
			}
		});
	}
	
	public void checkTime(final View v){
		stringTool.chechTime(this, new StringCallback() {
			
			@Override
			public void call_back(String str) {
				Button timeButton = (Button)v.findViewById(R.id.time);
				timeButton.setText(str);
			}
		});
	}
	
	public void order(View v){
		if(q==null){
			mToast.loading(this);
		}else{
			// A request is sent only when there is a connection and the user is logged in.
			if(NetCheckReceiver.isConn(this)){
				if(user.hasLogin(this)){
					mDialog.show(this);
					new SubmitOrderThread().start();
				}
			}
		}
	}
	
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			mDialog.dismiss(PlayCaddieOrderActivity.this);
			switch (msg.what) {
			// Case 0: the server's reply text is shown and the screen closes. Case 1: there was no
			// reply. Case 2: the request failed with a message.
			case 0:
				mToast.show(PlayCaddieOrderActivity.this,msg.obj.toString());
				finish();
				break;
			case 1:
				mToast.error(PlayCaddieOrderActivity.this);
				break;
			case 2:
				mToast.show(PlayCaddieOrderActivity.this,msg.obj.toString());
				break;
			default:
				break;
			}
		};
	};
	
	class SubmitOrderThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				// A returned NetWorkError is treated as the server's reply and its message is
				// shown, while a null return counts as a generic error.
				NetWorkError e= NetWorkGetter.order_qiutong(q.qiutong_id,data.getText().toString(),time.getText().toString());
				if(e!=null){
					mHandler.sendMessage(mHandler.obtainMessage(0,e.message));
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
			}
		}
	}
	
	public void back(View v){
		finish();
	}
}
