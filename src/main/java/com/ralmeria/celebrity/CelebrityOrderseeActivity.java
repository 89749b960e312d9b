/*
 * Shows the booking tab's phone number. onCreate reads the "type" extra. If it is present and the
 * network is up, onCreate shows a progress dialog and starts fetchThread, which loads a
 * Field_intro list off the UI thread. fetchThread reports back only through mHandler: 0 when the
 * list loaded, 2 when it came back null, 3 with a NetWorkError's text. The handler dismisses the
 * dialog and, on 0, calls init to fill the views from the first entry. The title is reapplied on
 * every resume, so the hosting tab activity's title follows this tab.
 */
package com.ralmeria.celebrity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.vo.Field_intro;

import java.lang.ref.WeakReference;
import java.util.List;

public class CelebrityOrderseeActivity extends Activity {
	List<Field_intro> fieldIntros;
	String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.celebrity_order);
		// With an empty or missing type nothing is fetched and the views stay as laid out.
		type = getIntent().getStringExtra("type");
		if (tool.isStrEmpty(type))
			mToast.show(this, getResources().getString(R.string.supernotinit));
		else if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			fetchThread.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setTitle(getResources().getString(R.string.home_celebrity_ordersee));
	}

	/**
	 * Sets the parent tab activity's title and, when this layout has its own title view, that view
	 * too; findViewById returns null when the id is absent.
	 */
	public void setTitle(String title) {
		if (getParent() != null)
			getParent().setTitle(title);
		TextView titleView = (TextView) findViewById(R.id.title);
		if (titleView != null)
			titleView.setText(title);
	}

	/**
	 * A Thread can be started only once, and onCreate starts this one once per instance. It
	 * assigns fieldIntros before posting, so the UI thread reads the list only after message 0.
	 */
	Thread fetchThread = new Thread() {

		public void run() {
			try {
				fieldIntros = NetWorkGetter.field_intro_list(type);
				if (fieldIntros != null)
					mHandler.sendEmptyMessage(0);
				else
					mHandler.sendEmptyMessage(2);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}

	};

	/**
	 * Created in a field initializer during construction on the UI thread, so it binds to that
	 * thread's looper and handleMessage runs there.
	 */
	MHandler mHandler = new MHandler(this);

	static class MHandler extends Handler {

		/**
		 * Held weakly so a queued message does not keep a finished activity reachable; a cleared
		 * reference makes the message a no-op.
		 */
		WeakReference<CelebrityOrderseeActivity> mActivity;

		MHandler(CelebrityOrderseeActivity activity) {
			mActivity = new WeakReference<CelebrityOrderseeActivity>(
					activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CelebrityOrderseeActivity activity = mActivity.get();
			if (activity == null)
				return;
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 0:
				activity.init();
				break;
			case 2:
				mToast.error(activity);
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			default:
				break;
			}
		}
	};

	void init() {
		// An empty list leaves the layout untouched; only entry 0 is ever shown.
		if (fieldIntros.size() == 0)
			return;
		((TextView) findViewById(R.id.tel)).setText(fieldIntros.get(0).tel);
		TextView call1 = (TextView) findViewById(R.id.button1);
		// The number is appended to the button's existing label, e.g. label "Call " and tel "123"
		// give "Call 123"; an empty tel leaves the label unchanged.
		if (!tool.isStrEmpty(fieldIntros.get(0).tel))
			call1.setText(call1.getText().toString() + fieldIntros.get(0).tel);
	}
}
