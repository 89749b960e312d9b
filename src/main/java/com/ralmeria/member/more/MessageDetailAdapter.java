/*
 * Adapter that shows the messages of one conversation as rows. It picks one of two row layouts
 * depending on whether the message was addressed to the signed-in user. Each row shows an avatar,
 * the text, the time and a date header. The header is hidden when the previous message has the
 * same date, so consecutive messages from one day share one header.
 */
package com.ralmeria.member.more;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.user.user;
import com.ralmeria.vo.DirectMessage;

import java.util.List;

public class MessageDetailAdapter extends BaseAdapter {
	List<DirectMessage> list;
	Activity activity;
	LayoutInflater mInflater;

	public MessageDetailAdapter(Activity activity, List<DirectMessage> list) {
		super();
		this.list = list;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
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
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		DirectMessage temp = list.get(position);
		ViewHolder mViewHolder;
		// view is always null at this point, so every call inflates a fresh row and tags a new
		// holder on it.
		if (view == null) {
			// Layout line1 is used when to_uid differs from the signed-in user's uid, and line2
			// for messages sent to that user.
			if (temp.to_uid != user.my.uid) {
				view = mInflater.inflate(
						R.layout.more_directmessage_detail_line1, null);
			} else {
				view = mInflater.inflate(
						R.layout.more_directmessage_detail_line2, null);
			}
			mViewHolder = new ViewHolder(view);
			view.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) view.getTag();
		}
		// The avatar is set only once it has been loaded. Until then the layout's own image stays.
		if (temp.touxiang != null) {
			mViewHolder.icon.setImageBitmap(temp.touxiang);
		}
		mViewHolder.content.setText(temp.message);
		mViewHolder.time.setText(temp.time);
		mViewHolder.date.setText(temp.date);
		// Dates are compared ignoring case. For rows dated D, D, E, the header shows at position
		// 0, is hidden at 1 and shows again at 2.
		if (position != 0
				&& temp.date.equalsIgnoreCase(list.get(position - 1).date)) {
			mViewHolder.info.setVisibility(View.GONE);
		} else {
			mViewHolder.info.setVisibility(View.VISIBLE);
		}
		return view;
	}

	/**
	 * Caches the row's child views, looked up once per inflated row.
	 */
	class ViewHolder {
		ImageView icon;
		TextView content;
		TextView time;
		TextView date;
		View info;

		public ViewHolder(View convertView) {
			info = convertView.findViewById(R.id.info);
			date = (TextView) convertView.findViewById(R.id.date);
			icon = (ImageView) convertView.findViewById(R.id.icon);
			time = (TextView) convertView.findViewById(R.id.time);
			content = (TextView) convertView.findViewById(R.id.content);
		}
	}
}
