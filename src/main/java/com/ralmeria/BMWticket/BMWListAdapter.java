/*
 * Binds a list of Event objects to event rows, each showing the name, the start time and a
 * picture, with a placeholder until the picture is set. The adapter keeps the caller's list by
 * reference and reads it on every call, so a later change shows once the adapter is notified.
 */
package com.ralmeria.BMWticket;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Event;

import java.util.List;

/**
 * 门票活动列表的适配器。图片由活动的线程填入event_pic后重绘。
 */
public class BMWListAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Event> list;

	public BMWListAdapter(Activity activity, List<Event> list) {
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
		// Ids are just positions, so a given event's id changes when the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A row is inflated only when there is nothing to recycle; a recycled row brings its
		// ViewHolder in the tag, which saves repeated findViewById calls.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.bmw_list_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Event temp = list.get(position);
		mViewHolder.name.setText(temp.event_name);
		mViewHolder.time.setText(temp.event_starttime);
		// A recycled row may still show another event's picture, so both branches set the image.
		if (temp.event_pic != null)
			mViewHolder.pic.setImageBitmap(temp.event_pic);
		else
			mViewHolder.pic.setImageResource(R.drawable.load);
		return convertView;
	}

	class ViewHolder {
		ImageView pic;
		TextView name, time;

		public ViewHolder(View convertView) {
			pic = (ImageView) convertView.findViewById(R.id.event_pic);
			name = (TextView) convertView.findViewById(R.id.event_name);
			time = (TextView) convertView.findViewById(R.id.time);
		}
	}
}
