/*
 * Captures a photo for an existing score card, given by the id extra, shrinks large shots,
 * previews the photo and uploads it. The camera writes to a fixed file on external storage;
 * onActivityResult decodes and rewrites that file, then a dialog either starts the upload thread
 * or retakes the photo. Both a successful upload and skipping the photo open HistoryDetailActivity
 * for the same id.
 */
package com.ralmeria.card;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.tool.activityTool;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class AddCamera extends Activity {

	String bitmapFilePath;
	int id;
	Bitmap bitmap=null;
	/**
	 * Closes the progress dialog, then: 0 shows the server message and opens the card's history, 1
	 * shows the generic error, 2 shows an exception message, 3 opens the history without a toast.
	 */
	Handler mHandler =new Handler(){
		public void handleMessage(android.os.Message msg) {
			mDialog.dismiss(AddCamera.this);
			switch(msg.what){
			case 0:
				mToast.show(AddCamera.this, msg.obj.toString());
				Intent it = new Intent(AddCamera.this,HistoryDetailActivity.class);
				it.putExtra("id",id);
				startActivity(it);
				break;
			case 1:
				mToast.error(AddCamera.this);
				break;
			case 2:
				mToast.show(AddCamera.this, msg.obj.toString());
				break;
			case 3:
				Intent historyIntent = new Intent(AddCamera.this,HistoryDetailActivity.class);
				historyIntent.putExtra("id",id);
				startActivity(historyIntent);
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v2add_camera);
		id = getIntent().getIntExtra("id", 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	public void make(View v){
		camera_make();
	}
	
	void camera_make(){
		tool.creatRootFile();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File image = new File(tool.getSDPath()+"/lornenex/camera.jpg");
		// Removes any earlier capture, so the file read after the camera returns is the new one.
		if(image.exists())image.delete();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tool.getSDPath()+"/lornenex/camera.jpg")));
		activityTool.startSysActivityForResult(this, intent, 1);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the camera request from camera_make.
		if(requestCode==1&&resultCode == RESULT_OK){
			if(bitmap!=null)bitmap=null;
			bitmapFilePath = tool.getSDPath()+"/lornenex/camera.jpg";
			File file = new File(bitmapFilePath);
			// Whole KB by integer division, so a file of 1023 bytes counts as 0.
			long size = file.length()/1024;//kb为单位
			if(size>=500){
				Log.e("加载超大图片","========");
				Log.e("文件大小",setFileSize(size*1024));
				Log.e("预计压缩比",(475.0/size*100.0)+"%");
				BitmapFactory.Options options=new BitmapFactory.Options();
				options.inJustDecodeBounds=false;
				// The sample size is how many times the file exceeds 475 KB, truncated: 1000 KB
				// gives 2, so each side is halved, while 900 KB gives 1 and decodes at full size.
				options.inSampleSize=(int)(size/475.0);
				bitmap = BitmapFactory.decodeFile(bitmapFilePath,options);
			}else {
				bitmap = BitmapFactory.decodeFile(bitmapFilePath);
			}
			Log.d("bitmap_info",bitmap.getWidth()+"x"+bitmap.getHeight());
			try {
				// Overwrites the photo with the decoded bitmap, so the upload sends this
				// re-encoded version; a write failure is only logged and the preview still
				// appears.
				tool.saveFile(bitmap, bitmapFilePath);
				Log.e("实际大小",AddCamera.setFileSize(new File(bitmapFilePath).length()));
			} catch (IOException e) {
				e.printStackTrace();
			}
			ImageView v = new ImageView(this);
			v.setImageBitmap(bitmap);
			v.setAdjustViewBounds(true);
			new AlertDialog.Builder(this).setView(v).setTitle(getResources().getString(R.string.addcamera_onActivityResult_title)).setPositiveButton(getResources().getString(R.string.addcamera_onActivityResult_comfirm), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mDialog.show(AddCamera.this);
					new upload().start();
				}
			}).setNegativeButton(getResources().getString(R.string.addcamera_onActivityResult_again), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					camera_make();
				}
			}).create().show();
		}
	}
	
	/**
	 * Below 1048576 bytes it divides by 1024 and appends KB, otherwise it divides by 1048576 and
	 * appends M, keeping up to two decimals: 512000 gives 500KB and 3145728 gives 3M.
	 */
	public static String setFileSize(long fileS) {
        java.text.DecimalFormat df = new java.text.DecimalFormat("###.##");
        String fileSizeString = "";
        float cf = ((float) fileS) / 1048576;
        if (cf < 1) {
                cf = ((float) fileS) / 1024;
                fileSizeString = df.format(new Float(cf).doubleValue())
                                + "KB";
        } else {
                fileSizeString = df.format(new Float(cf).doubleValue())
                                + "M";
        }
        return fileSizeString;
	}
	
	public void nopic(View v){
		mHandler.sendMessage(mHandler.obtainMessage(3));
	}
	
	/**
	 * Uploads off the main thread and reports only through mHandler; a null result maps to code 1.
	 */
	class upload extends Thread{
		@Override
		public void run() {
			super.run();
			Message msg ;
			try{
				NetWorkError result = NetWorkGetter.up_pic(id,bitmapFilePath);
				if(result!=null){
					msg = mHandler.obtainMessage(0,result.message);
					mHandler.sendMessage(msg);
				}else{
					mHandler.sendEmptyMessage(1);
				}
			}catch (NetWorkError e) {
				msg = mHandler.obtainMessage(2,e.message);
				mHandler.sendMessage(msg);
			}
		}
		
	}

}
