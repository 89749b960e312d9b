/*
 * Binds a follow action to a TextView: each tap shows the shared progress window and sends a
 * follow request for uid and buddyid on a new AttentionThread. The reply comes back through
 * MHandler, which dismisses the window and then either reports an error or marks the view as
 * followed. The constructor must run on a thread with a Looper, because mHandler is created during
 * field initialization.
 */
package com.ralmeria.tool;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;

import java.lang.ref.WeakReference;

public class guanzhu_add {
	int uid;
	int buddyid;
	Activity activity;
	public guanzhu_add(TextView v,int uid,int buddyid,Activity activity)
	{
		this.uid=uid;
		this.buddyid=buddyid;
		this.activity=activity;
		this.v=v;
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				//关注
				mDialog.show(guanzhu_add.this.activity);
				new AttentionThread().start();
			}
		});
	}
	/**
	 * Runs only after a reply that signals success. It shows the server's message, switches the
	 * label to the followed text and disables further taps.
	 */
	void finish_guanzhu(String message){
		mToast.show(activity, message);
		v.setText(activity.getResources().getString(R.string.communityothercenteractivitynew_init_attentioned));
		v.setClickable(false);
	}
	TextView v;
	static class MHandler extends Handler {
		WeakReference<guanzhu_add> mActivity;
		MHandler(guanzhu_add activity) {
			mActivity = new WeakReference<guanzhu_add>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			guanzhu_add activity = mActivity.get(); 
			mDialog.dismiss(activity.activity);
			// what 0 is a null reply and shows the generic error, 1 shows the message of a thrown
			// NetWorkError, and 2 is a reply whose message marks success.
			switch (msg.what) {
			case 0:
				mToast.error(activity.activity);
				break;
			case 1:
				mToast.show(activity.activity,msg.obj.toString());
				break;
			case 2:
				activity.finish_guanzhu(msg.obj.toString());
			break; 
			}
		}
	}
	MHandler mHandler = new MHandler(this);
	
	class AttentionThread extends Thread{
		@Override
		public void run() {
			super.run();
			try {
				// The returned NetWorkError carries the server's message and is treated as
				// success; null is treated as failure.
				NetWorkError e=NetWorkGetter.guanzhu_add(uid,buddyid);
				if(e==null)
				{
					mHandler.sendEmptyMessage(0);
				}else{
					mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
				}
			} catch (NetWorkError e1) {
				mHandler.sendMessage(mHandler.obtainMessage(1,e1.message));
			}
		}
	} 
	
}
