/*
 * Shows a set of picture URLs, passed in the "list" extra, as a swipeable gallery, with optional
 * per-picture captions in "name" and a starting index in "current". Every position starts as null
 * and is drawn as a placeholder. The downImg thread fetches the starting picture first, then every
 * picture still missing, and posts to mHandler after each so the adapter redraws. The share, save
 * and WeChat actions work on the selected position and show a loading toast until its bitmap has
 * arrived. other and weixin dismiss shareDialog, so they rely on SharePhoto having opened it.
 */
package com.ralmeria.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.mGallery;
import com.ralmeria.tool.activityTool;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.wxapi.WXEntryActivity;
import com.ralmeria.wxapi.argument;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.platformtools.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻图片浏览
 *
 */
public class NewsPhotoActivity extends Activity {
	
	/**
	 * Picture URLs. Index i here matches index i in list and in name_list.
	 */
	List<String> pic_list;
	/**
	 * Bitmaps by position, null until downloaded. ImageAdapter holds this same list object, so
	 * writes from downImg show after a refresh.
	 */
	List<Bitmap> list;
	List<String> name_list;
	ImageAdapter adapter;
	mGallery gallery;
	TextView info,title;
	EditText et;
	Dialog shareDialog;
	String titleStr;
	private IWXAPI api;
	private static final int width = 120;
	private static final int height = 80;
	/**
	 * Loads the starting picture first, then fills the gaps in order. For example, current 3 of 5
	 * gives the order 3, 0, 1, 2, 4. When current is 0, the loop reaches it first anyway.
	 */
	Thread downImg=new Thread() {

		@Override
		public void run() {
			int temp=getIntent().getIntExtra("current", 0);
			if (temp!=0) {
				list.set(temp, tool.getBitmap(pic_list.get(temp)));
				mHandler.sendEmptyMessage(0);
			} 
			for (int i = 0; i < pic_list.size(); i++) {
				if (list.get(i)==null) {
					list.set(i, tool.getBitmap(pic_list.get(i)));
					mHandler.sendEmptyMessage(0);
				}
			}
		}
	};
	/**
	 * Created on the main thread, so every message simply redraws the gallery from there.
	 */
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			adapter.notifyDataSetChanged();
		}
	};
	/**
	 * Folder, under the path from tool.getSDPath, where download saves pictures.
	 */
	String path=tool.getSDPath()+"/newsapp/";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_photo);
		
		title=(TextView) findViewById(R.id.title);
		titleStr=getIntent().getStringExtra("title");
		title.setText(titleStr);
		name_list=getIntent().getStringArrayListExtra("name");
		pic_list=getIntent().getStringArrayListExtra("list");
		list=new ArrayList<Bitmap>();
		// Filled with nulls so its size matches pic_list, which lets downImg use set(i) for any
		// index.
		for (int i = 0; i < pic_list.size(); i++) 
			list.add(null);
		adapter=new ImageAdapter(this, list);
		 gallery=(mGallery) findViewById(R.id.gallery);
		gallery.setAdapter(adapter);
		
		info=(TextView) findViewById(R.id.info);
		
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Shows a 1-based position, e.g. position 0 of 5 reads "1/5".
				info.setText(position+1+"/"+pic_list.size());
				
				// Falls back to the article title when no caption exists for this position.
				if(name_list!=null&&position<name_list.size())
					title.setText(name_list.get(position));
				else title.setText(titleStr);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		downImg.start();
		// The download starts before the selection is set, so the chosen picture shows the
		// placeholder until it is fetched.
		gallery.setSelection(getIntent().getIntExtra("current", 0));
	}
	public void finish(View v){
		finish();
	}

	public void SharePhoto(View view) {
		shareDialog=new Dialog(this, R.style.dialog);
		View v=LayoutInflater.from(this).inflate(R.layout.alert, null);
		shareDialog.setContentView(v);
		shareDialog.show();
	}
	public void dismiss(View view){
		if (shareDialog != null) {
			shareDialog.dismiss();
			shareDialog = null;
		}
	}
	public void other(View v) {
		if (list.get(gallery.getSelectedItemPosition()) == null) {
			mToast.loading(this);
		} else {
			String str = "";
			if (user.showNameInShare&&user.myIsNotNull()) {
				str += user.my.username;
			}
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			// Shares the file that tool.fileCache.url2filepath maps the URL to, not the bitmap
			// held in memory.
			shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(
					tool.fileCache.url2filepath(pic_list.get(gallery.getSelectedItemPosition())))));
			shareIntent.setType("image/jpeg");
			shareIntent.putExtra(Intent.EXTRA_TEXT, str + getResources()
					.getString(R.string.new_share_just)
					+ getResources().getString(R.string.app_name)
					+ getResources().getString(R.string.new_share_pic));
			activityTool.startSysActivity(this, Intent.createChooser(shareIntent, "分享"));
			shareDialog.dismiss();
		}
	}

	public void download(View v) {
		if (list.get(gallery.getSelectedItemPosition()) == null) {
			mToast.loading(this);
		} else {
			View c = LayoutInflater.from(this).inflate(
					R.layout.news_savebitmap, null);
			et = (EditText) c.findViewById(R.id.file_name);
			
			String file_name=pic_list.get(gallery.getSelectedItemPosition());
			// Keeps the text after the last '/', e.g. ".../img/a.jpg" gives "a.jpg", before
			// stringTool.getFileName processes it.
			file_name=file_name.substring(file_name.lastIndexOf("/")+1, file_name.length());
			file_name=stringTool.getFileName(file_name);
			
			et.setText(file_name);
			new AlertDialog.Builder(this).setTitle(R.string.save_bitmap)
					.setIcon(android.R.drawable.ic_dialog_info).setView(c)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Uses the picture selected when OK is pressed, which may differ from
							// the one the dialog was opened for.
							Bitmap temp = list.get(gallery.getSelectedItemPosition());
							try {
								// The name typed by the user is appended to the save folder as is.
								tool.saveFile(temp, path + et.getText().toString());
								mToast.show(NewsPhotoActivity.this, getResources().getString(R.string.new_photo_savesuccess));
							} catch (IOException e) {
								e.printStackTrace();
								mToast.show(NewsPhotoActivity.this, getResources().getString(R.string.new_photo_savefail));
							}
						}
					}).setNegativeButton(R.string.cancle, null).show();
		}
	}
	public void weixin(View v) {
		if (list.get(gallery.getSelectedItemPosition()) == null) {
			mToast.loading(this);
		} else {
			api = WXAPIFactory.createWXAPI(NewsPhotoActivity.this, "YOUR_WECHAT_APP_ID");
			// Sends the full bitmap as the image and a copy scaled to 120×80 as the thumbnail.
			WXImageObject imgObj = new WXImageObject(list.get(gallery.getSelectedItemPosition()));
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;
			msg.thumbData = Util.bmpToByteArray(
					Bitmap.createScaledBitmap(list.get(gallery.getSelectedItemPosition()), width, height, true), false);
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = argument.buildTransaction("img");
			req.message = msg;
			req.scene = 1;
			api.sendReq(req);
			// Stores this screen's intent and class in WXEntryActivity's static fields before the
			// share dialog closes.
			WXEntryActivity.it=getIntent();
			WXEntryActivity.cls=getClass();
			shareDialog.dismiss();
		}
	}
	
	class ImageAdapter extends BaseAdapter{
		List<Bitmap> list;
		Activity activity;
		
		public ImageAdapter(Activity activity,List<Bitmap> list){
			this.list=list;
			this.activity=activity;
		}
		
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convertView when the gallery offers one, then shows the bitmap or, while it is
		 * still null, the placeholder drawable.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView v=null;
			if (convertView==null) {
				v=new ImageView(activity);
			}else {
				v=(ImageView) convertView;
			}
			Bitmap temp=list.get(position);
			if (temp==null) {
				v.setImageResource(R.drawable.new_jiaodian);
			} else {
				v.setImageBitmap(temp);
			}
			// Every item fills the gallery's width, and its height follows the image.
			v.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return v;
		}
		
	}
}
