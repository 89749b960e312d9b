/*
 * Shows a single downloaded advertisement image scaled to full width, fetching it when the view is
 * built. A background thread loads the ad record and its bitmap, then hands the bitmap through a
 * handler to init, which sets the image and the touch behaviour. The static adding flag is shared
 * by every instance: when it is false, init clears and hides the view instead. A tap near the
 * top-right corner hides the view; any other tap opens AddActivity with the ad's URL.
 */
package com.ralmeria.AdView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralmeria.NetWork.NetWorkError;
import com.ralmeria.NetWork.NetWorkGetter;
import com.ralmeria.tool.tool;
import com.ralmeria.user.user;
import com.ralmeria.vo.Ad;

import java.lang.ref.WeakReference;

public class AddView extends ImageView{

	public static boolean adding=true;
	Ad ad;
	public AddView(Context context) {
		super(context);
		this.setAdjustViewBounds(true);
		this.context=context;
		// mHandler is a field initializer, so it already exists when the constructor body starts
		// the loader thread.
		new AdLoader().start();
	}

	public AddView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setAdjustViewBounds(true);
		this.context=context;
		new AdLoader().start();
	}

	public AddView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setAdjustViewBounds(true);
		this.context=context;
		new AdLoader().start();
	}
	/**
	 * Side, in pixels, of the square at the view's top-right corner that acts as the close button.
	 */
	int xSize=28;//点击关闭图片X的范围
	Context context;
	void init(Bitmap bm){
		if(adding){
		this.setImageBitmap(bm);
		// Keeps the bitmap's aspect ratio at width user.w; for example, a 640x100 bitmap with
		// user.w 720 gives 100/640*720 = 112.5, truncated to 112.
		this.getLayoutParams().height=(int) ((float)bm.getHeight()/bm.getWidth()*user.w);
		this.getLayoutParams().width=user.w;
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					Log.e("touch", event.getX() + "," + event.getY());
					// For example, width 720 and a touch at (700, 10) gives |700-720| = 20 < 28
					// and 10 < 28, so the view is hidden.
					if((Math.abs(event.getX()-v.getWidth())<xSize)&&Math.abs(event.getY())<xSize){
						v.setVisibility(View.GONE);
						return true;
					}else{
						Intent it=new Intent();
						it.setClass(context, AddActivity.class);
						it.putExtra("url",ad.ad_url);
						context.startActivity(it);						
					}
				}
				// A tap that opens the ad activity still returns false, so the event is not
				// consumed.
				return false;
			}
		});
		
		}else{
			this.setImageBitmap(null);
			this.setVisibility(View.GONE);
		}
	}
	/**
	 * Holds the view weakly so a pending message does not keep it reachable.
	 */
	static class MHandler extends Handler{
		WeakReference<AddView> mActivity;
		MHandler(AddView activity){
			mActivity=new WeakReference<AddView>(activity);
		}
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			AddView activity = mActivity.get();
			activity.init((Bitmap)msg.obj);
		}
	}
	MHandler mHandler=new MHandler(this);
	class AdLoader extends Thread{
		public void run() {
			super.run();
			try {
				// A NetWorkError or a null ad sends no message, so the view keeps whatever it
				// showed before.
				ad=NetWorkGetter.ad_index_ad();
				if(ad!=null){
					mHandler.sendMessage(mHandler.obtainMessage(0, tool.getBitmap(ad.ad_file)));
				}
			} catch (NetWorkError e) {
			}
		}
	}
}
