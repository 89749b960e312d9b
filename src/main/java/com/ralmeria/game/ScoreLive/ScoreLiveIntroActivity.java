/*
 * Intro page embedded by ScoreLiveDetailActivity: it renders the HTML from the "content" extra in
 * a WebView and drives a join button. The button is hidden unless "event_is_baoming" equals Y in
 * any case. A non-zero "event_baoming_state" relabels the button, and tapping it then downloads
 * the image at event_baoming_pic on a worker thread and shows it in a zoomable dialog through
 * mHandler. A zero state makes the tap open GameApplyDetailActivity for event_id.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.R;
import com.ralmeria.game.GameApplyDetailActivity;
import com.ralmeria.member.weibo.MulitPointTouchListener;
import com.ralmeria.photoBig.DragImageView;
import com.ralmeria.tool.mDebugTool;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;

public class ScoreLiveIntroActivity extends Activity {
	/**
	 * The class's toString, used by the detail screen as this page's intent action.
	 */
	public static final String id = ScoreLiveIntroActivity.class.toString();
	
	int event_baoming_state;
	int event_id;
	String event_baoming_pic;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.scorelive_detail_intro);
		WebView wv = (WebView) findViewById(R.id.webView1);
		wv.getSettings().setDefaultTextEncodingName("utf-8");
		wv.loadDataWithBaseURL(null, this.getIntent()
				.getStringExtra("content"), "text/html", "UTF-8", null);
		Button join = (Button) findViewById(R.id.join);
		// Only the setVisibility call depends on the flag; the lines below run in every case.
		if (!this.getIntent().getStringExtra("event_is_baoming")
				.equalsIgnoreCase("Y"))join.setVisibility(View.GONE);
			;
			event_baoming_state = this.getIntent().getIntExtra(
					"event_baoming_state", 0);
			if(event_baoming_state!=0)
				join.setText("报名成功");

			event_id = this.getIntent().getIntExtra("event_id", 0);
			event_baoming_pic = this.getIntent().getStringExtra(
					"event_baoming_pic");
			Log.e("event_baoming_pic", event_baoming_pic);
	}

	public void join(View v) {
		Log.e("event_baoming_state", event_baoming_state + "");
		// A non-zero state means the user is already registered, so the tap shows the image
		// instead of the application form; without a connection nothing happens.
		if (event_baoming_state != 0) {
			Log.e("test", event_baoming_pic);
			if (NetCheckReceiver.isConn(this)) {
				mDialog.show(this);
				new downBaomingPic().start();
			}
			return;
		}
		Intent it = new Intent();
		it.setClass(this, GameApplyDetailActivity.class);
		it.putExtra("event_id", event_id);
		startActivity(it);
	}

	class downBaomingPic extends Thread {
		@Override
		public void run() {
			mHandler.sendMessage(mHandler.obtainMessage(0,
					tool.getBitmap(event_baoming_pic)));
		}
	}

	/**
	 * Built on the main thread with the activity, so handleMessage runs on the UI thread. Only
	 * downBaomingPic posts to it.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			mDialog.dismiss(ScoreLiveIntroActivity.this);
			showBig((Bitmap) msg.obj);
		}

	};

	void showBig(Bitmap bitmap) {
		// A null bitmap means the download failed: it is logged with the URL, and a generic error
		// toast is shown.
		if (bitmap == null) {
			mDebugTool.write(ScoreLiveIntroActivity.class.toString(),
					this.event_baoming_pic + " 二维码无法下载");
			mToast.error(this);
		} else {
			final Dialog dialog = new Dialog(this, R.style.mathcenter_2);
			View v = LayoutInflater.from(this).inflate(
					R.layout.mathcenter_2weima, null);
			DragImageView iv = (DragImageView) v
					.findViewById(R.id.dragImageView1);
			iv.setImageBitmap(bitmap);

			// Pinch handling on the image; the separate imageView1 view closes the dialog.
			iv.setOnTouchListener(new MulitPointTouchListener());
			View x = v.findViewById(R.id.imageView1);
			x.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});
			dialog.setContentView(v);
			dialog.show();
		}
	}
}
