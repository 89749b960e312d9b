/*
 * Lets the user compose a post or reply, optionally with a photo, a voice recording and @
 * mentions, then submits it or saves it as a draft. onCreate reads the target ids, mode, title and
 * return class from the launching Intent and keeps a 140-character countdown in num. Picker,
 * camera, recorder and mention screens are started with request codes 0 to 3, and onActivityResult
 * stores their results in bitmapFilePath, recordFilePath and recordTimeLong. release() checks the
 * length and starts SubmitTopicThread, which reads those fields and the text and reports back
 * through MHandler on the main thread.
 */
package com.ralmeria.member.weibo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.member.MemberQiuyou;
import com.ralmeria.member.more.draft.PreferencesTool;
import com.ralmeria.tool.activityTool;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Topic;
import com.ralmeria.vo.Userinfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class ReleaseActivity extends Activity{
	/**
	 * Characters left, set only by the watcher; it stays 0 until the first text change after the
	 * listener is attached, because the initial setText runs before it.
	 */
	int num;
	EditText et;
	Class<?> cls;
	TextView limit;
	int totid,roottid;
	/**
	 * Defaults to "first"; any other value enables the default text that release() fills in when
	 * the checkbox is ticked and the box is empty.
	 */
	String type;
	boolean jianghu = false;
	String title = "";
	/**
	 * Empty when no recording is attached; set or cleared by the request-code-2 result.
	 */
	String recordFilePath = "";
	long recordTimeLong = 0;
	/**
	 * Null until a picture is attached and again after deleteImg; passed as is to add_topic.
	 */
	String bitmapFilePath ;
	Bitmap bitmap = null;
	ImageView img;
	Button record;
	Topic topic;
	/**
	 * Built as a field while the activity is created on the main thread, so its messages are
	 * handled there even when the submit thread sends them.
	 */
	MHandler mHandler = new MHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.communitycenter_release);
		
		title = this.getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.title)).setText(title);
		
		cls = (Class)this.getIntent().getSerializableExtra("cls");
		totid = this.getIntent().getIntExtra("totid", 0);
		roottid = this.getIntent().getIntExtra("roottid", 0);
		type = this.getIntent().getStringExtra("type");
		if(type == null)type = "first";
		jianghu = this.getIntent().getBooleanExtra("jianghu",false);
		/*
		 * 内容
		 * */
		limit = (TextView)this.findViewById(R.id.word_num_limit);
		et = (EditText)this.findViewById(R.id.release_edit);
		
		
		if(type.equalsIgnoreCase("first")){
			et.setHint("");
		}
		// Prefilled mention text is appended, and the cursor moves forward by its length from the
		// old selection end, which leaves it after the text when the cursor was at the end.
		String result = this.getIntent().getStringExtra("@");
		
		if(result == null)result = "";
		
		int site = Selection.getSelectionEnd(et.getText());

        et.setText(et.getText().toString() + result);

        Selection.setSelection(et.getText(), site + result.length());

		et.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Counts down from the whole text's length, wherever the edit was. A negative value
				// means the text is over the limit.
				num = 140 - s.length();
				limit.setText( num +"字");
				if(num < 0){
					limit.setTextColor(Color.RED);
				}else{
					limit.setTextColor(Color.WHITE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
			
		});
		// Opens the soft keyboard about one second after creation, from the timer's own thread.
		Timer timer = new Timer();  
        timer.schedule(new TimerTask() {  
            public void run() {  
                InputMethodManager inputManager =   
                    (InputMethodManager)et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
                inputManager.showSoftInput(et, 0);  
            }  
        },998);  
		record = (Button)this.findViewById(R.id.personcenter_list_line_comment);
		
		topic = (Topic)this.getIntent().getSerializableExtra("topic");

		img = (ImageView)this.findViewById(R.id.imageView1);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	/**
	 * Saves the draft and closes. Each call bumps the stored counter and writes keys prefixed with
	 * the new value: the third draft writes "3title", "3extras", "3dateline" and "3content". Month
	 * gets +1 because Calendar months start at 0. Minutes are not padded, so 9:05 is stored as
	 * "9:5".
	 */
	public void finish(View v){
		SharedPreferences sp = this. getSharedPreferences("draftsDit", Context.MODE_PRIVATE); 	
		int num = sp.getInt("num", 0);
		SharedPreferences.Editor edit = sp.edit(); 
		num++;
		edit.putInt("num", num); 
		edit.putString(num +"title", title); 
		String extras = PreferencesTool.Intent2String(this.getIntent());
		edit.putString(num + "extras",extras);  
		Log.e("draft", extras);
		Calendar c = Calendar.getInstance();
		edit.putString(num + "dateline",c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DAY_OF_MONTH) +" "+c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE));  
		edit.putString(num + "content", et.getText().toString());  
		edit.commit();
		this.finish(); 
	}
	/**
	 * The delete entry appears only when a bitmap is attached, so the cancel index is 2 without a
	 * picture and 3 with one.
	 */
	public void camera(View v){
		if(bitmap == null){
			new AlertDialog.Builder(this)
			.setItems(new String[]{
				getResources().getString(R.string.v2add_camera_title),
				getResources().getString(R.string.releaseactivity_album),
				getResources().getString(R.string.cancle)}, 
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch(which){
							case 0:
								camera_make();
								break;
							case 1:
								camera_get();
								break;
							case 2:
								dialog.dismiss();
								break;
							default:
								break;
						}
					}
				}
			).show();
		}else{
			new AlertDialog.Builder(this)
			.setItems(new String[]{
				getResources().getString(R.string.v2add_camera_title),
				getResources().getString(R.string.releaseactivity_album),
				getResources().getString(R.string.v2history_detail_delete),
				getResources().getString(R.string.cancle)}, 
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch(which){
							case 0:
								camera_make();
								break;
							case 1:
								camera_get();
								break;
							case 2:
								deleteImg();
								break;
							case 3:
								dialog.dismiss();
								break;
							default:
								break;
						}
					}
				}
			).show();
		}
	}
	
	/**
	 * Removes any earlier camera.jpg so the request-code-1 result reads the new shot the camera
	 * writes to that path.
	 */
	void camera_make(){
		tool.creatRootFile();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(tool.getSDPath()+"/lornenex/camera.jpg");
		if (file.exists()) {
			file.delete();
		}  
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tool.getSDPath()+"/lornenex/camera.jpg")));
		activityTool.startSysActivityForResult(this, intent, 1);
	}
	/**
	 * Gallery picker limited to JPEG; its result arrives with request code 0.
	 */
	void camera_get(){
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/jpeg");
		activityTool.startSysActivityForResult(this, intent, 0);
	}
	public void record(View v){
		Intent it = new  Intent();
		it.setClass(this, RecordActivity.class);
		activityTool.startSysActivityForResult(this, it, 2);
	}
	/**
	 * Reads the first row's DATA column, or null when the query gives no cursor, no such column or
	 * no row (as a document URI may).
	 */
	public String getRealPathFromURI(Uri contentUri) { 
	    String[] proj = { MediaStore.Images.Media.DATA };
	    Cursor cursor = managedQuery(contentUri, proj, null, null, null);
	    int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
	    if (column_index < 0 || !cursor.moveToFirst()) return null;
	    return cursor.getString(column_index);
	}
    /**
     * Formats bytes with up to two decimals: 1536 gives "1.5KB" and 2621440 gives "2.5M".
     */
    public static String setFileSize(long size) {
        DecimalFormat df = new DecimalFormat("###.##");
        float f;
        if (size < 1024 * 1024) {
            f = ((float) size / (float) 1024);
            return (String.valueOf(df.format(new Float(f).doubleValue()))+"KB");
        } else {
            f = ((float) size / (float) (1024 * 1024));
            return (String.valueOf(df.format(new Float(f).doubleValue()))+"M");
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 拿片方式 
		if(requestCode == 0 && resultCode == RESULT_OK) {
			if( data != null){
				Uri uri = data.getData();
				Log.e("test", uri.toString());
				ContentResolver cr = this.getContentResolver();
				// Drops the reference to any earlier picture before decoding the new one.
				if(bitmap !=null)bitmap = null;
				try {
					String path = getRealPathFromURI(uri);
					File temp = new File(path == null ? "" : path);

					// Integer division, so a 1023-byte file counts as 0 KB. Without a path the
					// length is 0, and the picture is decoded as a small one.
					long size = temp.length() /1024;
					//大于500K大图
					if(size >= 500){
						Log.e("加载超大图片", "========");
						Log.e("文件大小",setFileSize(size*1024));
						Log.e("预计压缩比",(475.0/size)*100+"%");
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPreferredConfig = Bitmap.Config.RGB_565; 
						options.inPurgeable = true;
						options.inInputShareable = true;
						options.inJustDecodeBounds = false;
						// Samples in proportion to size: a 1900 KB file gives 4, a quarter of the
						// width and height. From 500 to 949 KB the value is 1, so no reduction.
						options.inSampleSize = (int)(size/475.0);
						bitmap = BitmapFactory.decodeStream(
								cr.openInputStream(uri),null,options);
					}else{
						bitmap = BitmapFactory.decodeStream(
								cr.openInputStream(uri));
					}
					Log.d("bitmap_info", bitmap.getWidth() +"x"+bitmap.getHeight()); 
					// After display, the decoded bitmap is written to camera.jpg and that copy
					// becomes the submitted path, not the gallery original, so the file deleted
					// after posting is the copy.
					addImg();
					try {
						bitmapFilePath = tool.getSDPath()+"/lornenex/camera.jpg";
						tool.saveFile(bitmap,bitmapFilePath);
						Log.e("实际大小", setFileSize(new File(bitmapFilePath).length()));
					} catch (IOException e) {
						e.printStackTrace();
						Log.e("发布页", "写入缓存失败");
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					mToast.show(this, getResources().getString(R.string.releaseactivity_onactivityresult_nofoundfile));
				}
			}
		}else if (requestCode == 1 && resultCode == RESULT_OK){ 
			// The camera has written camera.jpg. It is decoded, sampled the same way as gallery
			// pictures, and then overwritten by the decoded bitmap.
			if(bitmap !=null)bitmap = null;
			bitmapFilePath = tool.getSDPath()+"/lornenex/camera.jpg";
			File temp = new File(bitmapFilePath);
			long size = temp.length() /1024;
			//大于500K大图
			if(size >= 500){
				Log.e("加载超大图片", "========");
				Log.e("文件大小",setFileSize(size*1024));
				Log.e("预计压缩比",(475.0/size)*100+"%");
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = false;
				options.inSampleSize = (int)(size/475.0);
				bitmap = BitmapFactory.decodeFile(bitmapFilePath,options);
			}else{
				bitmap = BitmapFactory.decodeFile(bitmapFilePath);
			}
			Log.d("bitmap_info", bitmap.getWidth() +"x"+bitmap.getHeight());
			addImg();
			try {
				tool.saveFile(bitmap, bitmapFilePath);
				Log.e("实际大小", setFileSize(new File(bitmapFilePath).length()));
			} catch (IOException e) {
				e.printStackTrace();
				Log.e("发布页", "写入缓存失败");
			}
		}else if(requestCode == 2){
			// The duration comes from MediaPlayer in milliseconds. Other result codes leave the
			// earlier recording in place.
			if(resultCode == RESULT_OK){
				recordFilePath = data.getStringExtra("filepath");
				MediaPlayer mp = MediaPlayer.create(this, Uri.parse(recordFilePath));
				recordTimeLong = mp.getDuration();
				Log.d("dataFile", recordFilePath + ":" + recordTimeLong);
				record.setBackgroundResource(R.drawable.release_record_record);
			} else if(resultCode == RESULT_CANCELED){
				recordFilePath = "";
				recordTimeLong = 0;
				record.setBackgroundResource(R.drawable.release_record_none);
			}
		}else if(requestCode == 3){
			// Appends "@name " at the end and moves the cursor by its length from the old
			// selection end: for "li" that is "@li ", four characters.
			if(resultCode == RESULT_OK){
				Userinfo temp = (Userinfo) data.getSerializableExtra("user");
				int site = Selection.getSelectionEnd(et.getText());
		        et.setText(et.getText().toString()+"@"+temp.username+" ");
		        Selection.setSelection(et.getText(), site+1+temp.username.length()+1);
			}
		}
	}
	/**
	 * Order of checks: over the limit gives the out-of-range toast. Otherwise, fewer than 138 left
	 * (at least 3 characters) and text that is not only spaces submits. Anything else gives the
	 * too-short toast. With no connection nothing happens here.
	 */
	public void release(View v){
		CheckBox cb = (CheckBox)findViewById(R.id.checkBox1);
		// setText fires the watcher, so num is recomputed from the default text's length before
		// the checks below.
		if(!type.equalsIgnoreCase("first") && cb.isChecked() && et.getText().toString().length() == 0)
			et.setText(getResources().getString(R.string.communitycenter_release_transmitweibo));
		if(num<0){
			mToast.show(this,getResources().getString(R.string.blogcomment_outofrange));
		}else if (num < 138 && et.getText().toString().replace(" ", "").length() != 0) {
			if(NetCheckReceiver.isConn(this)){
				 mDialog.show(ReleaseActivity.this);
				 new SubmitTopicThread().start();
			}
		}else{
			mToast.show(this, getResources().getString(R.string.releaseactivity_release_soless));
		}
	}
	/**
	 * When a return class was passed in, it is opened with the topic extra before this screen
	 * closes.
	 */
	void finishRelease(){
		mToast.show(this,getResources().getString(R.string.release_success));
		if(cls != null){
			Intent it = new Intent();
			it.putExtra("topic", topic);
			it.setClass(ReleaseActivity.this,cls);
			startActivity(it);
		}
		this.finish();
	}
	 /**
	  * Every message first dismisses the progress dialog. Code 0 completes the release, 1 shows a
	  * generic error and 2 shows the text in msg.obj. Nothing runs once the activity is gone.
	  */
	 static class MHandler extends Handler {
		WeakReference<ReleaseActivity> mActivity;
		MHandler(ReleaseActivity activity){
			mActivity = new WeakReference<ReleaseActivity>(activity);
		}
	    @Override
		public void handleMessage(Message msg) {
	    	ReleaseActivity activity = mActivity.get();
	    	if (activity == null) return;
	    	mDialog.dismiss(activity);
	    	super.handleMessage(msg);
			switch(msg.what){
				case 0:
					activity.finishRelease();
					break;
				case 1:
					mToast.error(activity);
					break;
				case 2:
					mToast.show(activity, msg.obj.toString());
					break;
			}
	    }
	}
	/**
	 * Runs the upload off the main thread and reads the checkbox, text and attachment fields
	 * directly.
	 */
	class SubmitTopicThread extends Thread{
		public void run() {
			super.run();
			try {
				NetWorkError e = NetWorkGetter.add_topic(ReleaseActivity.this.totid,
						ReleaseActivity.this.roottid, 
						ReleaseActivity.this.type,
						((CheckBox)ReleaseActivity.this.findViewById(R.id.checkBox1)).isChecked(),
						ReleaseActivity.this.jianghu,
						et.getText().toString(),
						ReleaseActivity.this.recordTimeLong,
						ReleaseActivity.this.bitmapFilePath,
						ReleaseActivity.this.recordFilePath);
				// A null return is sent as code 1. A non-null return is sent as code 0 and removes
				// the attachment files.
				if(e == null){
					mHandler.sendEmptyMessage(1);
				}else{
					mHandler.sendEmptyMessage(0);
					/** 删除缓存图片 **/
					if(ReleaseActivity.this.recordFilePath != null){
						File file = new File(ReleaseActivity.this.recordFilePath);
						if (file.exists()) {
							file.delete();
						}
					}
					if(ReleaseActivity.this.bitmapFilePath != null){
						File file = new File(ReleaseActivity.this.bitmapFilePath);
						if (file.exists()) {
							file.delete();
						}
					}
				}
			} catch (NetWorkError e) {
				e.printStackTrace();
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));  
			}
		}
	}
	/**
	 * Opens the user's follower list in mention mode; the chosen Userinfo comes back with request
	 * code 3.
	 */
	public void at(View v){
		Intent it = new Intent();
		it.setClass(this, MemberQiuyou.class);
		it.putExtra("title", getResources().getString(R.string.member_qiuyou));
       	it.putExtra("uid", user.my.uid);
     	it.putExtra("kind", "fensi");
     	it.putExtra("at", true);
     	startActivityForResult(it,3);
	}
	void addImg(){
		img.setVisibility(View.VISIBLE);
		img.setImageBitmap(bitmap);
	}
	/**
	 * Clearing the path as well as the bitmap means the next submission carries no picture.
	 */
	void deleteImg(){
		img.setVisibility(View.GONE);
		bitmap = null;
		bitmapFilePath = null;
		img.setImageBitmap(null);
	}
}
