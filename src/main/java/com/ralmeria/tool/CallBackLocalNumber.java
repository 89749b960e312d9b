/*
 * Supplies the device's phone number to a StringCallback. The constructor reads the local number
 * and calls back at once when it is not empty. Otherwise, if user.myIsNotNull() holds, fetchThread
 * asks the server, and the callback runs later through mHandler on the thread that built this
 * object. On a null reply or a NetWorkError the callback is never called.
 */
package com.ralmeria.tool;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.user.user;

import java.lang.ref.WeakReference;

public class CallBackLocalNumber{
/**
 * Field initializers run before the constructor body, so mHandler already exists when this thread
 * starts.
 */
Thread fetchThread=new Thread(){
	public void run() {
		try {
			String number=NetWorkGetter.uidtomobile();
			if(number!=null)
			{
				mHandler.sendMessage(mHandler.obtainMessage(1,number));
			}
		} catch (NetWorkError e) {
			
		}
	};
};
StringCallback call;
public CallBackLocalNumber(Activity activity,StringCallback call)
{
	this.call=call;
	num=phoneTool.getLocalNumber(activity);
	
	if(!(tool.isStrEmpty(num)))
	{
		call.call_back(num);
	}else{
		if(user.myIsNotNull())
		{
			fetchThread.start();
		}
	}
} 
static class MHandler extends Handler {
	WeakReference<CallBackLocalNumber> mActivity;

	MHandler(CallBackLocalNumber activity) {
		mActivity = new WeakReference<CallBackLocalNumber>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		CallBackLocalNumber activity = mActivity.get();

		// Only what 1 is handled; it carries the fetched number string.
		switch (msg.what) { 
		case 1:
			activity.call.call_back(msg.obj.toString());
		break;
		}
	}
}
MHandler mHandler = new MHandler(this);
String num;
}
