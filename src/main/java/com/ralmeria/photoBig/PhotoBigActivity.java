/*
 * Opens a title-less full-screen window with one ImageView and attaches MulitPointTouchListener to
 * it. For a URL, it shows the loading dialog and downloads on a worker thread, handing the result
 * to MHandler, which runs on the main thread and either sets the picture or shows an error.
 * Without a URL, the picture is read synchronously from BitmapUtil's folder.
 */
package com.ralmeria.photoBig;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ralmeria.R;
import com.ralmeria.member.weibo.MulitPointTouchListener;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;

import java.lang.ref.WeakReference;

/**
 * Full-screen picture with drag and pinch zoom. It shows the image URL of the "bitmap" extra when
 * one is given, else the photo.png the caller saved through BitmapUtil.
 */
public class PhotoBigActivity extends Activity {
	ImageView iv;
	MHandler mHandler = new MHandler(this);

	/**
	 * what 0: obj is the downloaded Bitmap, or null when the download failed.
	 */
	static class MHandler extends Handler {
		WeakReference<PhotoBigActivity> mActivity;

		MHandler(PhotoBigActivity activity) {
			mActivity = new WeakReference<PhotoBigActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			PhotoBigActivity activity = mActivity.get();
			if (activity == null)
				return;
			mDialog.dismiss(activity);
			if (msg.obj == null) {
				mToast.error(activity);
			} else {
				activity.iv.setImageBitmap((Bitmap) msg.obj);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.photo_big);
		iv = (ImageView) findViewById(R.id.imageView1);
		iv.setOnTouchListener(new MulitPointTouchListener());
		final String url = getIntent().getStringExtra("bitmap");
		if (url != null) {
			mDialog.show(this);
			new Thread() {
				@Override
				public void run() {
					// The bitmap, or null on failure, travels as obj so that the view is touched
					// only on the main thread.
					mHandler.sendMessage(mHandler.obtainMessage(0, tool.getBitmap(url)));
				}
			}.start();
		} else {
			// n = 100 skips the rescaling step.
			iv.setImageBitmap(BitmapUtil.GetBitmap("photo.png", 100));
		}
	}
}
