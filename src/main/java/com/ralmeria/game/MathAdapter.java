/*
 * Adapts a list of Event objects to rows built from the math layout, showing each event's name,
 * picture and content, plus an image that opens EventRoomActivity for that event. Rows are
 * recycled: a ViewHolder holding the four child views is created once per inflated row and stored
 * as its tag, and getView rebinds it for each position.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Event;

import java.util.List;

public class MathAdapter extends BaseAdapter {
	List<Event> list;
	LayoutInflater mInflater;
	Activity activity;

	public MathAdapter(Activity activity, List<Event> list) {
		this.list = list;
		this.activity = activity;
		this.mInflater = LayoutInflater.from(this.activity);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		// A null contentView means no recycled row is available, so a new row is inflated and its
		// holder attached; otherwise the holder saved in the tag is reused.
		if (contentView == null) {
			contentView = mInflater.inflate(R.layout.math, null);
			mViewHolder = new ViewHolder(contentView);
			contentView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) contentView.getTag();
		}
		Event temp = list.get(position);

		mViewHolder.title.setText(temp.event_name);
		if (temp.event_pic != null)
			mViewHolder.icon.setImageBitmap(temp.event_pic);
		// Each bind sets a new listener in place of the one from the row's previous position; on a
		// click it reads list.get(position) and passes that event_id as the "event_id" extra.
		mViewHolder.event_room.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// event_id
				Intent it = new Intent();
				it.putExtra("event_id", list.get(position).event_id);
				it.setClass(activity, EventRoomActivity.class);
				activity.startActivity(it);

			}
		});
		mViewHolder.content.setText(temp.event_content);
		return contentView;
	}

	class ViewHolder {
		ImageView icon;
		TextView title;
		ImageView event_room;
		TextView content;

		public ViewHolder(View contentView) {
			icon = (ImageView) contentView.findViewById(R.id.math_icon);
			title = (TextView) contentView.findViewById(R.id.math_title);
			event_room = (ImageView) contentView.findViewById(R.id.ImageView1);
			content = (TextView) contentView.findViewById(R.id.math_content);
		}
	}
}
