/*
 * Shows one menu item's large picture and its name, both taken from intent extras. The picture is
 * downloaded on a background thread and handed to the UI-thread handler, which closes the loading
 * dialog and sets the image.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.R;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.tool;

public class PlayDiancanBigActivity extends Activity{

	String url;//菜单大图路径
	
	/**
	 * Every message carries the download's bitmap, null when it failed.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			mDialog.dismiss(PlayDiancanBigActivity.this);
			((ImageView)findViewById(R.id.icon)).setImageBitmap((Bitmap)msg.obj);
		};
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_diancan_big);
		((TextView)findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
		url = getIntent().getStringExtra("url");
		Log.e("点菜大图", url);
		if(NetCheckReceiver.isConn(this)){
			mDialog.show(this);
			// A Thread can be started only once, and this start runs once per activity instance.
			downImg.start();
		}
	}
	
	/**
	 * Created together with the activity, but it reads url only when it runs, so url has to be set
	 * before start.
	 */
	Thread downImg = new Thread(){
		public void run() {
			Bitmap temp = tool.getBitmap(url);
			// A failed download posts null too, so the loading dialog is dismissed.
			mHandler.sendMessage(mHandler.obtainMessage(0,temp));
		};
	};
	
	public void back(View v){
		finish();
	}
}
