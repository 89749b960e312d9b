/*
 * Shows the introduction tab: the first Field_intro entry's name as title, its content as text,
 * and its large picture sized to width user.w. onCreate starts fetchThread, and message 0 runs
 * init, which fills the text and starts downImg. downImg posts message 4 after each entry's
 * about_pic download, and the handler always displays entry 0's picture, keeping its aspect ratio.
 * icon is a static field assigned in onCreate and read inside the static handler.
 */
package com.ralmeria.celebrity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Field_intro;

import java.lang.ref.WeakReference;
import java.util.List;

public class CelebritySuperActivity extends Activity {
	List<Field_intro> fieldIntros;
	String type = "";
	/**
	 * Static so the static MHandler can reach it directly; each onCreate overwrites it with the
	 * current layout's view.
	 */
	static ImageView icon;
	TextView comment_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.celebrity_super);
		type = getIntent().getStringExtra("type");
		if (tool.isStrEmpty(type))
			mToast.show(this, getResources().getString(R.string.supernotinit));
		else if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			fetchThread.start();
		}
		// Assigned after fetchThread starts, yet message 4 can only follow init, which the UI
		// thread runs after onCreate has returned.
		icon = (ImageView) findViewById(R.id.icon);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// fieldIntros stays null until fetchThread finishes, so on the first resume this usually
		// returns and init sets the title; later resumes reapply it.
		if (fieldIntros == null || fieldIntros.size() == 0)
			return;
		setTitle(fieldIntros.get(0).arc_name);
	}

	public void setTitle(String title) {
		if (getParent() != null)
			getParent().setTitle(title);
		TextView titleView = (TextView) findViewById(R.id.title);
		if (titleView != null)
			titleView.setText(title);
	}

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

	MHandler mHandler = new MHandler(this);

	static class MHandler extends Handler {

		WeakReference<CelebritySuperActivity> mActivity;

		MHandler(CelebritySuperActivity activity) {
			mActivity = new WeakReference<CelebritySuperActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			CelebritySuperActivity activity = mActivity.get();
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
			case 4:
				// Handled once per downloaded entry, but it always shows entry 0's picture, so
				// downloads after the first repeat the same update.
				icon.setImageBitmap(activity.fieldIntros.get(0).about_pic);
				// The null check keeps the height computation off a missing bitmap. Height keeps
				// the aspect ratio at width user.w: a 400×300 bitmap with user.w 720 gives
				// 1.0*300/400*720 = 540. The 1.0F makes the division floating-point, since integer
				// 300/400 would be 0.
				if (activity.fieldIntros.get(0).about_pic != null)
					icon.setLayoutParams(new LinearLayout.LayoutParams(user.w,
							(int) (1.0F
									* activity.fieldIntros.get(0).about_pic
											.getHeight()
									/ activity.fieldIntros.get(0).about_pic
											.getWidth() * user.w)));
			// Case 4 has no break and falls into default, which only breaks.
			default:
				break;
			}
		}
	};

	void init() {
		if (fieldIntros.size() == 0)
			return;

		setTitle(fieldIntros.get(0).arc_name);

		((TextView) findViewById(R.id.club_info))
				.setText(fieldIntros.get(0).content);
		// Started only after the views are filled and only once, since message 0 arrives once.
		downImg.start();
	}

	Thread downImg = new Thread() {

		public void run() {
			for (int i = 0; i < fieldIntros.size(); i++) {
				fieldIntros.get(i).about_pic = tool
						.getBitmap(fieldIntros.get(i).about_picUrl);
				mHandler.sendEmptyMessage(4);
			}
		}

	};
}
