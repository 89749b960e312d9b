/*
 * Supplies one bare ImageView per Ad to a Gallery, with no inflated layout or holder because the
 * view itself is the only widget. Recycled views are reused as they are, and their image settings
 * are applied again for the new ad.
 */
package com.ralmeria.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ralmeria.R;
import com.ralmeria.user.user;
import com.ralmeria.vo.Ad;

import java.util.List;

/**
 * Gallery adapter with one ImageView per ad, like game.GalleryAdapter but over Ad.img. It shows
 * a placeholder until the ad's bitmap has been loaded.
 */
public class GalleryAdapter extends BaseAdapter{
	Activity activity;
	List<Ad> ads;
	
	public GalleryAdapter(Activity activity,List<Ad> ads){
		this.activity=activity;
		this.ads=ads;
	}
	@Override
	public int getCount() {
		return ads.size();
	}

	@Override
	public Object getItem(int position) {
		return ads.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=new ImageView(activity);
		}
		Ad ad=ads.get(position);
		// Example for the sizing below: with user.w at 720 and a 400x200 bitmap, the height is
		// 200f / 400 * 720 = 360. The height is computed as a float before the int cast, so the
		// ratio is not truncated to zero.
		if(ad.img!=null){
			((ImageView)convertView).setImageBitmap(ad.img);
		}else{
			((ImageView)convertView).setImageResource(R.drawable.home_jiaodian);
		}
		((ImageView)convertView).setAdjustViewBounds(true);
		// scale to the full width, keeping the picture's aspect ratio
		if(ad.img!=null)convertView.setLayoutParams(new Gallery.LayoutParams(user.w,
				(int) ((ad.img.getHeight() * 1f) / ad.img.getWidth() * user.w)));
		return convertView;
	}

}
