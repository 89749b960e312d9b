/*
 * Feeds a Gallery one ImageView per Event, showing the event's bitmap at full screen width or a
 * placeholder drawable while the bitmap is null.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ralmeria.R;
import com.ralmeria.user.user;
import com.ralmeria.vo.Event;

import java.util.List;

public class GalleryAdapter extends BaseAdapter{
	Activity activity;
	List<Event> zhutui;
	
	public GalleryAdapter(Activity activity,List<Event> zhutui){
		this.activity=activity;
		this.zhutui=zhutui;
	}
	@Override
	public int getCount() {
		return zhutui.size();
	}

	@Override
	public Object getItem(int position) {
		return zhutui.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			// A recycled view is reused as is; only its image and, when a bitmap exists, its size
			// are set again.
			convertView=new ImageView(activity);
		}
		Event temp=zhutui.get(position);
		if(temp.event_zhutui_pic!=null){
			((ImageView)convertView).setImageBitmap(temp.event_zhutui_pic);
		}else{
			((ImageView)convertView).setImageResource(R.drawable.club_jiaodian);;
		}
		((ImageView)convertView).setAdjustViewBounds(true);  
		// scale to the full width, keeping the picture's aspect ratio
		if(temp.event_zhutui_pic!=null)convertView.setLayoutParams(new Gallery.LayoutParams(user.w,  
                (int) ((temp.event_zhutui_pic.getHeight() * 1f) / temp.event_zhutui_pic.getWidth() * user.w)));  
		// A 640x320 picture with user.w of 720 gets height 320 / 640 * 720 = 360.
		return convertView;
	}

}
