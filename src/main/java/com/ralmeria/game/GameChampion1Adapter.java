/*
 * Binds Fieldevent records to event rows showing the name, date, time and logo, with a placeholder
 * until the logo is present. The caller's list is kept by reference and read on every call, so a
 * downloaded logo shows once the adapter is notified.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Fieldevent;

import java.util.List;

/**
 * 球场赛事列表的适配器：标志（由活动下载）、名称、日期和时间。
 */
public class GameChampion1Adapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Fieldevent> list;

	public GameChampion1Adapter(Activity activity, List<Fieldevent> list) {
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
		// Ids are just positions, so an event's id changes when the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A row is inflated only when there is nothing to recycle; a recycled row brings its
		// ViewHolder in the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.game_champion_line1, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Fieldevent temp = list.get(position);
		mViewHolder.name.setText(temp.field_event_name);
		mViewHolder.date.setText(temp.field_event_date);
		mViewHolder.time.setText(temp.field_event_time);
		// Both branches set the image, so a recycled row never keeps the previous event's logo.
		if (temp.field_event_logo != null)
			mViewHolder.logo.setImageBitmap(temp.field_event_logo);
		else
			mViewHolder.logo.setImageResource(R.drawable.load);
		return convertView;
	}

	class ViewHolder {
		ImageView logo;
		TextView name, date, time;

		public ViewHolder(View convertView) {
			logo = (ImageView) convertView.findViewById(R.id.icon);
			name = (TextView) convertView.findViewById(R.id.event_name);
			date = (TextView) convertView.findViewById(R.id.date);
			time = (TextView) convertView.findViewById(R.id.time);
		}
	}
}
