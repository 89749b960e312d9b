/*
 * Binds Field_intro records to gallery pages, each showing the large picture and the text content,
 * with a gallery placeholder until the picture is present. The caller's list is kept by reference
 * and read on every call, so a downloaded picture shows once the adapter is notified.
 */
package com.ralmeria.club;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Field_intro;

import java.util.List;

/**
 * FairwayGallery的适配器，每页一个Field_intro：大图about_pic（下载前显示占位图）和介绍content。
 */
public class ClubFairwayAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Field_intro> list;

	public ClubFairwayAdapter(Activity activity, List<Field_intro> list) {
		this.list = list;
		mInflater = LayoutInflater.from(activity);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Ids are just positions, so a page's id changes when the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			// inflated against the gallery so each page gets the gallery's full size
			convertView = mInflater.inflate(R.layout.club_fairway_line, parent, false);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Field_intro temp = list.get(position);
		mViewHolder.content.setText(temp.content);
		// Both branches set the image, so a recycled page never keeps another page's picture; the
		// fallback differs from the list adapters' load image.
		if (temp.about_pic != null)
			mViewHolder.pic.setImageBitmap(temp.about_pic);
		else
			mViewHolder.pic.setImageResource(R.drawable.club_jiaodian);
		return convertView;
	}

	class ViewHolder {
		ImageView pic;
		TextView content;

		public ViewHolder(View convertView) {
			pic = (ImageView) convertView.findViewById(R.id.imageView1);
			content = (TextView) convertView.findViewById(R.id.content);
		}
	}
}
