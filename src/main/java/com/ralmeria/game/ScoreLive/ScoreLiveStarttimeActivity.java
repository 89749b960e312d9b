/*
 * Shows one image: onCreate reads a URL from the launching intent, a background thread fetches the
 * bitmap with tool.getBitmap, and the handler sets it on the icon view on the UI thread.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.ralmeria.R;
import com.ralmeria.tool.tool;

public class ScoreLiveStarttimeActivity extends Activity{
	public static final String id=ScoreLiveStarttimeActivity.class.toString();
	String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scorelive_detail_startime);
		url=getIntent().getStringExtra("url");
		new downImg().start();
	}
	
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			((ImageView)findViewById(R.id.icon)).setImageBitmap((Bitmap)msg.obj);
		}
	};
	
	class downImg extends Thread{
		@Override
		public void run() {
			super.run();
			// The download runs off the UI thread, and the bitmap is sent as the message object,
			// so the view is only touched inside handleMessage.
			mHandler.sendMessage(mHandler.obtainMessage(0, tool.getBitmap(url)));
		}
	}
}
