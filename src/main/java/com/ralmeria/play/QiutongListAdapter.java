/*
 * Lists caddies (Qiutong) as play_caddie_line rows with photo, name, number, description and an
 * order button. Photos are read from the shared Qiutong objects on each bind, so a photo
 * downloaded later appears after the next redraw, with the loading picture shown until then.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Qiutong;

import java.util.List;

/**
 * 球童列表：照片（由活动下载）、姓名、编号、介绍和预约按钮。
 */
public class QiutongListAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Qiutong> list;

	public QiutongListAdapter(Activity activity, List<Qiutong> list) {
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
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.play_caddie_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Qiutong temp = list.get(position);
		mViewHolder.name.setText(temp.qiutong_name);
		mViewHolder.number.setText(temp.qiutong_number);
		mViewHolder.content.setText(temp.qiutong_content);
		// Setting the image in both branches keeps a recycled row from showing another caddie's
		// photo.
		if (temp.qiutong_photo != null)
			mViewHolder.photo.setImageBitmap(temp.qiutong_photo);
		else
			mViewHolder.photo.setImageResource(R.drawable.load);
		// PlayCaddie.order(View) reads the list index from this tag
		mViewHolder.order.setTag(Integer.valueOf(position));
		// The tag was just replaced, so a recycled button reports its current row: the button of
		// row 3 carries Integer 3, its index into list.
		return convertView;
	}

	class ViewHolder {
		ImageView photo;
		TextView name, number, content;
		View order;

		public ViewHolder(View convertView) {
			photo = (ImageView) convertView.findViewById(R.id.icon);
			name = (TextView) convertView.findViewById(R.id.name);
			number = (TextView) convertView.findViewById(R.id.number);
			content = (TextView) convertView.findViewById(R.id.content);
			order = convertView.findViewById(R.id.order);
		}
	}
}
