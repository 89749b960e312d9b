/*
 * Shows the current dish order from the static state in PlayDiancan, lets the user add, remove or
 * clear items, and submits the order to the server. Item edits go straight to PlayDiancan and then
 * refresh the adapter, so the list always reflects that shared map. Submission checks the intent
 * extras and shows the shared progress window. The request then runs on a background thread and
 * reports back through MHandler on the main thread. When started with the "pay" extra true, it
 * submits at once from onCreate.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Menu;

import java.lang.ref.WeakReference;

public class PlayDiancanPayActivity extends Activity{
	PlayDiancanPayAdapter adapter;
	ListView lv;
	/**
	 * The person count and contact phone come from intent extras. menu_type is -1 when its extra
	 * is absent, and the values 1 and 2 choose which fields pay() requires.
	 */
	String people_nums;
	String phone;
	int menu_type;
	boolean pay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_diancan_pay);
		pay=getIntent().getBooleanExtra("pay", false);
		menu_type=getIntent().getIntExtra("menu_type", -1);
		people_nums=getIntent().getStringExtra("people_nums");
		phone=getIntent().getStringExtra("phone");
		lv=(ListView)findViewById(R.id.listView);
		adapter=new PlayDiancanPayAdapter(this);
		lv.setAdapter(adapter);
		if(pay==true)
		{	
			// Runs before the price label is bound below; pay() does not read the label.
			pay(null);
		}
		
		// The label is stored in PlayDiancan's static field, so that field points at this screen's
		// view. Its text is built from the shared price_num.
		PlayDiancan.price=(TextView)findViewById(R.id.price);
		PlayDiancan.price.setText("\uffe5"+PlayDiancan.price_num);
	}
	public void back(View v)
	{
		finish();
	}
	public void clear(View v)
	{
		PlayDiancan.clear();
		adapter.notifyDataSetChanged();
	}
	public void jia(View v)
	{
		// The tapped button's parent row must carry its Menu as the view tag. The adapter is
		// refreshed so the counts redraw.
		PlayDiancan.add((Menu)((View)v.getParent()).getTag());
		adapter.notifyDataSetChanged();
	} 
	public void jian(View v)
	{
		PlayDiancan.remove((Menu)((View)v.getParent()).getTag());
		adapter.notifyDataSetChanged();
	} 
	public void pay(View v)
	{
		// Checks run in this order: menu type, then person count (type 1) or caddie count (type
		// 2), then phone for type 2 only, then login, a non-empty order and a network connection.
		// A user who is not logged in or is offline gets no toast here.
		if(menu_type==-1)
		{
			mToast.show(this, getResources().getString(R.string.playdiancanpayactivity_menutypeerror));
		}
		if(tool.isStrEmpty(people_nums))
		{
			if(menu_type==1)
			{
				mToast.show(this, getResources().getString(R.string.playdiancanpayactivity_nofillnum));
			}else if(menu_type==2){
				mToast.show(this, getResources().getString(R.string.playdiancanpayactivity_nofillcaddienum));
			}
		}else{
			if(tool.isStrEmpty(phone)&&menu_type==2)
			{
				mToast.show(this, getResources().getString(R.string.playdiancanpayactivity_nofillcphone));
			}else{
				if(user.hasLogin(this)){
					if(!PlayDiancan.map.isEmpty()){
						if(NetCheckReceiver.isConn(this)){
							mDialog.show(this);
							new pay().start();
						}
					}else{
						mToast.show(this, getResources().getString(R.string.playdiancanpayactivity_nodish));
					}
				}
			}
		}
	}
	/**
	 * Holds the activity weakly, so a message that arrives after the activity is gone is dropped.
	 * Every message first dismisses the progress window. what 0 shows the server's message and
	 * closes the screen, 1 shows a generic server error, and 2 shows the message of a thrown
	 * NetWorkError.
	 */
	static class MHandler extends Handler {
		WeakReference<PlayDiancanPayActivity> mActivity;

		MHandler(PlayDiancanPayActivity activity) {
			mActivity = new WeakReference<PlayDiancanPayActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			PlayDiancanPayActivity activity = mActivity.get();
			if(activity==null)
				return;
			mDialog.dismiss(activity);

			switch (msg.what) {
			case 0:
				mToast.show(activity,msg.obj.toString());
				activity.finish();
				break;
			case 1:
				mToast.error(activity);
				break;
			case 2:
				mToast.show(activity,msg.obj.toString());
				break;
			}
		}
	}
	MHandler mHandler = new MHandler(this);
	
	class pay extends Thread
	{
		@Override
		public void run() {
			super.run();
			try {
				// A returned NetWorkError carries the server's reply message and counts as
				// completion; null counts as failure.
				NetWorkError e=NetWorkGetter.ordermenu(menu_type,people_nums, phone, PlayDiancan.map);
				if(e!=null)
				{
					mHandler.sendMessage(mHandler.obtainMessage(0,e.message));
				}else{
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e1) {
				mHandler.sendMessage(mHandler.obtainMessage(2,e1.message));
			}
		}
	}
}
