/*
 * Runs the home screen: a date, the weather, a swipeable ad gallery with a row of dot indicators,
 * and one background image whose tap regions open the app's sections. onCreate shows one
 * placeholder ad, then, when online, starts loadAdsThread, which fetches the ad list and posts to
 * MHandler so the gallery is rebuilt; only then does downImg fetch each ad's bitmap and post a
 * refresh per image. The background threads change only fields, and every view update goes through
 * MHandler on the main thread. Tapping a gallery item hands its Ad to FocusLink.focus_link, and
 * onResume and onPause toggle Update.running.
 */
package com.ralmeria.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralmeria.AdView.AddActivity;
import com.ralmeria.NetWork.Method;
import com.ralmeria.NetWork.NetCheckReceiver;
import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.R;
import com.ralmeria.celebrity.HomeCelebrityActivity;
import com.ralmeria.club.HomeClubActivity;
import com.ralmeria.game.HomeGameActivity;
import com.ralmeria.hotel.HomeHotelActivity;
import com.ralmeria.mGallery;
import com.ralmeria.member.HomeMemberActivity;
import com.ralmeria.news.HomeNewsActivity;
import com.ralmeria.play.HomePlayActivity;
import com.ralmeria.tool.CallBackWeather;
import com.ralmeria.tool.mDialog;
import com.ralmeria.tool.mToast;
import com.ralmeria.tool.stringTool;
import com.ralmeria.tool.tool;
import com.ralmeria.update.Update;
import com.ralmeria.user.user;
import com.ralmeria.vo.Ad;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MeiLanHuActivity extends Activity {

	RadioGroup rg;
	GalleryAdapter adapter;
	mGallery gallery;
	ImageView imagemai;
	List<Ad> ads;
	
	final int width = 720;	//720是底图宽度尺寸，下面坐标也是基于这个宽度
	/**
	 * The row index picks the action in onTouch: 0 news, 1 club, 2 game, 3 play, 4 member, 5
	 * celebrity, 6 hotel, 7 dazheng.
	 */
	final int[][] hotspots = {	//每个热点的坐标：左上角x,y，右下角x,y
		{23, 21, 233, 231},
		{256, 21, 698, 231},
		{23, 153, 233, 463},
		{256, 253, 465, 463},
		{23, 485, 300, 695},	//加入组队
		{488, 253, 698, 463},
		{323, 485, 465, 695},//商家风采
		{488, 485, 698, 695},//斧正大赛
	};
	/**
	 * Holds the activity through a WeakReference so queued messages keep no strong reference to
	 * it; what selects the step: 0 rebuilds the gallery, 2 shows a generic error, 3 toasts the
	 * error text in obj, 4 refreshes the gallery images.
	 */
	static class MHandler extends Handler{
		WeakReference<MeiLanHuActivity> mActivity;
		MHandler(MeiLanHuActivity activity){
			this.mActivity = new WeakReference<MeiLanHuActivity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			MeiLanHuActivity activity = mActivity.get();
			// The progress dialog dismiss call runs for every message, including each image
			// refresh that follows the first rebuild.
			mDialog.dismiss(activity);
			
			switch (msg.what) {
			case 0:{
				activity.setFocus();
				break;
			}
			case 2:{
				mToast.error(activity);
				break;
			}
			case 3:{
				mToast.show(activity, msg.obj.toString());
				break;
			}
			case 4:{
				activity.adapter.notifyDataSetChanged();
				break;
			}
			}
			
		}
	}
	MHandler mHandler = new MHandler(this);
	/**
	 * On success it posts 0 to rebuild from the new list and only then starts downImg, which
	 * iterates ads and so needs it non-null; a null result posts 2 and a NetWorkError posts 3 with
	 * its message.
	 */
	Thread loadAdsThread = new Thread(){
		@Override
		public void run() {
			// While the fetch is running ads is null, which the gallery click listener checks
			// before indexing it.
			ads = null;
			try {
				ads = NetWorkGetter.ad_index();
				if(ads != null){
					mHandler.sendEmptyMessage(0);
					downImg.start();
				}else{
					mHandler.sendEmptyMessage(2);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
			}
		}
	};
	/**
	 * Posts 4 after each image rather than once at the end, so pictures appear one at a time as
	 * they arrive.
	 */
	Thread downImg = new Thread(){
		@Override
		public void run() {
			for (int i = 0; i < ads.size(); i++) {
				ads.get(i).img = tool.getBitmap(ads.get(i).ad_file);
				mHandler.sendEmptyMessage(4);
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
				
		rg = (RadioGroup) this.findViewById(R.id.radioGroup1);
		setDate();
		
		ads = new ArrayList<Ad>();
		
		Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.home_jiaodian);
		// The one placeholder ad lets the gallery and a single dot show even offline or before the
		// fetch returns.
		ads.add(new Ad(placeholder));
		setFocus();
				
		// The loading dialog, the ad fetch and the weather request run only when a connection
		// exists; offline the placeholder stays.
		if (NetCheckReceiver.isConn(this)) {
			mDialog.show(this);
			
			loadAdsThread.start();
			new CallBackWeather(this, (TextView)findViewById(R.id.weather), (ImageView)findViewById(R.id.weather_icon));
		} 
		
		imagemai = (ImageView) findViewById(R.id.image_main);
		imagemai.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					float x = event.getX();
					float y = event.getY();
					// scale maps base-image pixels to view pixels; a 1080-wide view gives 1.5, so
					// hotspot 0 spans x 34.5 to 349.5.
					float scale = (float) v.getWidth()/(float)width;
					for (int i=0; i<hotspots.length; i++){
						// Bounds are inclusive, the first matching row wins, and y is scaled by
						// the same width-based factor.
						if (x>=(hotspots[i][0]*scale) && x<=(hotspots[i][2]*scale) && y>=(hotspots[i][1]*scale) && y<=(hotspots[i][3]*scale)){
							switch (i) {
							case 0:	news(v);	return true;
							case 1:	club(v);	return true;
							case 2:	game(v);	return true;
							case 3:	play(v);	return true;
							case 4:	member(v);	return true;
							case 5:	celebrity(v);	return true;
							case 6:	hotel(v);	return true;
							case 7:	dazheng(v);	return true;
							}
							break;
						}
					}
				} 
				// Every touch is consumed, including non-UP events and taps outside all hotspots.
				return true;
			}
		});
		
		// The same hotspot coordinates are applied to the English image.
		if(Locale.getDefault().getLanguage().equals("en")){
			imagemai.setImageResource(R.drawable.main_bg_en);
		}
				
		if(NetCheckReceiver.isConn(this)){
			Update.judgeUpdate(this);//启动更新判断
		}
		
	}

	@Override
	protected void onStop() {	
		super.onStop();
	}

	void setDate() {
		Calendar car = Calendar.getInstance();
		int year = car.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1; no field is zero-padded, so the third month
		// shows as 3, not 03.
		String month = car.get(Calendar.MONTH) + 1 + "";
		String day = car.get(Calendar.DATE) + "";
		((TextView) findViewById(R.id.date)).setText(year + "/" + month + "/" + day);
	}

	/**
	 * Called in onCreate with the placeholder and again by MHandler after the fetch; each call
	 * makes a new adapter, rebuilds the dots and sets the listeners again.
	 */
	void setFocus() {
		
		adapter = new GalleryAdapter(this, ads);
		gallery = (mGallery) this.findViewById(R.id.gallery);
		
		gallery.setAdapter(adapter);
		rg.removeAllViews();
		rg.setOrientation(RadioGroup.HORIZONTAL);
		
		int selected = gallery.getSelectedItemPosition();
		LayoutInflater mInflater = LayoutInflater.from(this);
		for (int i = 0; i < ads.size(); i++) {
			RadioButton rb = (RadioButton) mInflater.inflate(R.layout.mgallery_point, null);
			if (selected == i) {
				rb.setChecked(true);
			}
			// Each dot's id equals its ad position, which lets the two listeners below convert
			// between the gallery position and the checked dot.
			rb.setId(i);
			rb.setWidth(18);
			rb.setHeight(15);
			rg.addView(rb);
		}

		// 绑定事件,根据图片滚动状态，改变指示点状态
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				rg.check(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// 绑定事件，根据指示点选中状态，改变图片位置
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				gallery.setSelection(checkedId);
			}
		});
		
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(ads!=null){
					// position indexes ads directly, so the list must match what the adapter
					// shows.
					FocusLink.focus_link(MeiLanHuActivity.this, ads.get(position));
				}
				
			}
		});
		
	}
	
	public void news(View v){
		Intent intent = new Intent(this, HomeNewsActivity.class);
		startActivity(intent);		
	}
	
	public void club(View v){
		Intent intent = new Intent(this, HomeClubActivity.class);
		startActivity(intent);	
	}
	
	public void game(View v){
		Intent intent = new Intent(this, HomeGameActivity.class);
		startActivity(intent);	
	}
	
	public void play(View v){
		Intent intent = new Intent(this, HomePlayActivity.class);
		startActivity(intent);	
	}
	
	public void member(View v){
		Intent intent = new Intent(this, HomeMemberActivity.class);
		// The intent is handed to user.hasLogin instead of being started here.
		user.hasLogin(this, intent);
	}
	
	public void celebrity(View v){
		Intent intent = new Intent(this, HomeCelebrityActivity.class);
		startActivity(intent);
	}
	
	public void hotel(View v){
		Intent intent = new Intent(this, HomeHotelActivity.class);
		startActivity(intent);
	}
	
	public void dazheng(View v){
		Intent intent = new Intent(this, AddActivity.class); 
		// The URL is Method.BaseUrl plus the fixed query, with user.w as pic_width and the token
		// appended straight after it.
		intent.putExtra("url",new StringBuilder(String.valueOf(Method.BaseUrl))
		 .append("/api/field.php?mod=go&ac=index_dazheng&pic_width=")
		 .append(user.w)
		 .append(stringTool.getToken()).toString());
		startActivity(intent);	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Update.running is true only between onResume and onPause, while this screen is in the
		// foreground.
		Update.running = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Update.running = false;
	}
	
	
	
}
