/*
 * Loads booking information from the server once, then fills a list and appends the member and
 * non-member phone numbers to the two call buttons. The activity runs inside a HomePlayActivity
 * parent and sets that parent's title on create and on every resume. Loading runs on fetchThread
 * while the shared progress window shows. mHandler, bound to the main thread, dismisses the window
 * and then either calls init() or shows an error toast.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Get_orderinfo;

public class PlayDingchang  extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_dingchang);
		((HomePlayActivity)getParent()).setTitle(getResources().getString(R.string.play_dingchang));
		lv=(ListView)findViewById(R.id.listView);
		if(NetCheckReceiver.isConn(this))
		{
			mDialog.show(this);
			// A Thread can be started only once, so the fetch happens once per activity instance.
			// With no connection nothing is loaded.
			fetchThread.start();
		}
	}
	ListView lv;
	@Override
	protected void onResume() {
		super.onResume();
		((HomePlayActivity)getParent()).setTitle(getResources().getString(R.string.play_dingchang));
	}
	
	Get_orderinfo orderInfo;
	/**
	 * Sets orderInfo before posting message 0, and the handler reads it only after that message
	 * arrives.
	 */
	Thread fetchThread=new Thread(){
		public void run() {
		try {
			orderInfo=NetWorkGetter.get_orderinfo();
			if(orderInfo!=null)
			{
				mHandler.sendEmptyMessage(0);
				
			}else{
				mHandler.sendEmptyMessage(2);
				
			}
		} catch (NetWorkError e) {
			mHandler.sendMessage(mHandler.obtainMessage(3,e.message));
		}
		};
	};
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			mDialog.dismiss(PlayDingchang.this);
			// what 0 means data arrived, 2 means a null result, and 3 means a NetWorkError whose
			// message is shown.
			switch(msg.what)
			{
			case 0:
				init();
			break;
			case 2:
				mToast.error(PlayDingchang.this);
			break;
			case 3:
				mToast.show(PlayDingchang.this, msg.obj.toString());
			break;
			}
		};
		};

		void init(){
			PlayDingchangAdapter adapter=new PlayDingchangAdapter(this,orderInfo.info_list);
			lv.setAdapter(adapter);
			TextView call1;
			call1=(TextView)findViewById(R.id.button1);
			// The number is appended to the button's existing label, so an empty number leaves the
			// label unchanged.
			if(!(tool.isStrEmpty(orderInfo.is_memberphone)))
			{
				call1.setText(call1.getText().toString()+orderInfo.is_memberphone);
			}
			TextView call2;
			call2=(TextView)findViewById(R.id.button2);
			if(!(tool.isStrEmpty(orderInfo.isnot_memberphone)))
			{
				call2.setText(call2.getText().toString()+orderInfo.isnot_memberphone);
			}
		}
	
};
