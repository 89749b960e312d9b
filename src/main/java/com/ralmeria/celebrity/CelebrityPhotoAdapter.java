/*
 * Binds Field_intro records to grid cells showing the small picture and the name, with a
 * placeholder until the picture is present. The caller's list is kept by reference and read on
 * every call, so a downloaded picture shows once the adapter is notified.
 */
package com.ralmeria.celebrity;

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
 * 图片网格：缩略图about_pic_small（下载前显示占位图）和标题arc_name。
 */
public class CelebrityPhotoAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Field_intro> list;

	public CelebrityPhotoAdapter(Activity activity, List<Field_intro> list) {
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
		// Ids are just positions, so an item's id changes when the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A cell is inflated only when there is nothing to recycle; a recycled cell brings its
		// ViewHolder in the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.celebrity_photo_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Field_intro temp = list.get(position);
		mViewHolder.name.setText(temp.arc_name);
		// Both branches set the image, so a recycled cell never keeps another item's picture.
		if (temp.about_pic_small != null)
			mViewHolder.pic.setImageBitmap(temp.about_pic_small);
		else
			mViewHolder.pic.setImageResource(R.drawable.load);
		return convertView;
	}

	class ViewHolder {
		ImageView pic;
		TextView name;

		public ViewHolder(View convertView) {
			pic = (ImageView) convertView.findViewById(R.id.imageView1);
			name = (TextView) convertView.findViewById(R.id.title);
		}
	}
}
