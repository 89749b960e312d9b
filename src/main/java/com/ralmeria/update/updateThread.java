/*
 * Fetches the server's version record off the main thread. The callback runs only when no
 * NetWorkError was thrown, a record came back, and its version number is non-zero; any other
 * outcome ends silently.
 */
package com.ralmeria.update;

import android.util.Log;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.vo.App_version;

public class updateThread extends Thread {

	CallBack callback;

	public updateThread(CallBack callback) {
		super();
		this.callback = callback;
	}

	@Override
	public void run() {
		App_version net_version = null;
		NetWorkError e = null;
		try {
			net_version = NetWorkGetter.app_version();
			if (net_version != null) {
				Log.d("netCode", net_version.app_version_number + "");
				Log.d("netName", net_version.app_version_name);
			}
		} catch (NetWorkError e1) {
			e = e1;
		}
		if (e == null && net_version != null && net_version.app_version_number != 0) {
			callback.call(net_version);
		}
	}

}
