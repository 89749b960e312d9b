/*
 * Fetches the list of push messages on a background thread and shows them in a list, where a tap
 * hands that message's extras to PushLink.push_link. onCreate starts loadThread only when the
 * network is up and shows a progress dialog. The thread reports through MHandler: 0 when a list
 * arrived, 1 when the result was null, 2 with the error text. The handler dismisses the dialog for
 * every message, then builds the list in init on code 0 or shows a toast.
 */
package com.ralmeria.member.more.Message;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.Push.PushLink;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.vo.Push_msg;

import java.lang.ref.WeakReference;
import java.util.List;

public class Push_msg_listActivity extends Activity{
	List<Push_msg> list;
	Push_msg_listAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jianghu);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getResources().getString(R.string.communitymessgeadapter_ms6));
		if (NetCheckReceiver.isConn(this)){
			mDialog.show(this);
			loadThread.start();
		}
	}

	public void finish(View v){
		finish();
	}
	/**
	 * This is a single Thread object made with the activity, so it can be started only once.
	 * onCreate is the only caller.
	 */
	Thread loadThread=new Thread(){
		public void run() {
			try{
				list=NetWorkGetter.push_msg_list();
				if(list!=null)
					mHandler.sendEmptyMessage(0);
				else mHandler.sendEmptyMessage(1);
			}catch(NetWorkError e){
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
			}
		};
	};
	void init(){
		ListView lv = (ListView) findViewById(R.id.jianghu_list);
		adapter = new Push_msg_listAdapter(this, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The tapped position indexes list directly, because the adapter wraps the same list.
				PushLink.push_link(Push_msg_listActivity.this, list.get(position).extras);
			}
		});
	}

	MHandler mHandler=new MHandler(this);
	/**
	 * The handler is a static class and holds the activity only through a WeakReference, so a
	 * message still queued does not keep the activity reachable.
	 */
	static class MHandler extends Handler{
		WeakReference<Push_msg_listActivity> mActivity;
		MHandler(Push_msg_listActivity activity){
			mActivity=new WeakReference<Push_msg_listActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			Push_msg_listActivity activity=mActivity.get();
			super.handleMessage(msg);
			mDialog.dismiss(activity);
			// The codes must match the ones loadThread sends. Code 3 redraws the rows from the
			// adapter built in init.
			switch(msg.what){
			case 0:
				activity.init();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				// For code 2, obj carries the message text of the NetWorkError.
				mToast.show(activity, msg.obj.toString());
				break;
			case 3:
				activity.adapter.notifyDataSetChanged();
				break;
			}
		}
	}
}
