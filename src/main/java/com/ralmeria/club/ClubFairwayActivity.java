/*
 * Shows course entries of one kind, chosen by the "type" extra, in a FairwayGallery, and puts the
 * selected entry's about_more text in the parent activity's title. onCreate starts loadThread when
 * a type is given and the device is online. Message 1 then builds the adapter in init and starts
 * downImg, which fetches each picture and posts message 4 to redraw. MHandler holds the activity
 * through a WeakReference. jia and jian step the selection one item forward or back.
 */
package com.ralmeria.club;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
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

public class ClubFairwayActivity extends Activity{
	FairwayGallery gallery;
	List<Field_intro> fieldIntros;
	ClubFairwayAdapter adapter;
	TextView comment_num;
	String type="";
	Thread loadThread=new Thread(){
		public void run() {
			try {
				fieldIntros=NetWorkGetter.field_intro_list(type);
				if(fieldIntros!=null)
					mHandler.sendEmptyMessage(1);
				else mHandler.sendEmptyMessage(2);
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		};
	};
	static class MHandler extends Handler{
		WeakReference<ClubFairwayActivity> mActivity;
		MHandler(ClubFairwayActivity a){
			mActivity=new WeakReference<ClubFairwayActivity>(a);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ClubFairwayActivity activity=mActivity.get();
			mDialog.dismiss(activity);
			switch (msg.what) {
			case 1:
				activity.init();
				activity.downImg.start();
				break;
			case 2:
				mToast.error(activity);
				break;
			case 3:
				mToast.show(activity, msg.obj.toString());
				break;
			case 4:
				activity.adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		};
	}
	MHandler mHandler=new MHandler(this);
	Thread downImg=new Thread(){
		public void run() {
			for(int i=0;i<fieldIntros.size();i++)
			{
				fieldIntros.get(i).about_pic=tool.getBitmap(fieldIntros.get(i).about_picUrl);
				mHandler.sendEmptyMessage(4);
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		type=getIntent().getStringExtra("type");
		// Only the type "qiudaotu", in any letter case, gets the club_fairway layout; any other
		// value, null included, gets club_fairway1.
		if("qiudaotu".equalsIgnoreCase(type))
			setContentView(R.layout.club_fairway);
		else setContentView(R.layout.club_fairway1);
		gallery=(FairwayGallery) findViewById(R.id.gallery1);
		if(tool.isStrEmpty(type))
			mToast.show(this, getResources().getString(R.string.supernotinit));
		else {
			if(NetCheckReceiver.isConn(this)){
				mDialog.show(this);
				loadThread.start();
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Before the list has loaded, the title falls back to a fixed string; an empty list leaves
		// the title as it is.
		if(fieldIntros==null)
			setTitle(getResources().getString(R.string.club_other));
		else {
			if(fieldIntros.size()!=0)
				setTitle(fieldIntros.get(gallery.getSelectedItemPosition()).about_more);
		}
	}
	/**
	 * Takes a String, so it overloads rather than overrides Activity.setTitle(CharSequence), and
	 * it only updates the parent's title; without a parent nothing changes.
	 */
	public void setTitle(String title){
		if(getParent()!=null)
			getParent().setTitle(title);
	}
	void init(){
		adapter=new ClubFairwayAdapter(this, fieldIntros);
		gallery.setAdapter(adapter);
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				setTitle(fieldIntros.get(position).about_more);
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		if(fieldIntros.size()!=0)
			setTitle(fieldIntros.get(gallery.getSelectedItemPosition()).about_more);
	}
	public void jia(View v){
		// The bounds keep the index between 0 and count-1: with 5 items, index 4 stays at 4 here,
		// and index 0 stays at 0 in jian.
		if(gallery.getSelectedItemPosition()<gallery.getCount()-1)
			gallery.setSelection(gallery.getSelectedItemPosition()+1);
	}
	public void jian(View v){
		if(gallery.getSelectedItemPosition()>=1)
			gallery.setSelection(gallery.getSelectedItemPosition()-1);
	}
}
