/*
 * Shows each DirectMessage conversation as a more_directmessage_line row with avatar, real name,
 * message, date and time. Views are reused through a ViewHolder stored in the row's tag. touxiang
 * is read from the shared DirectMessage objects on every bind, so a bitmap filled in later appears
 * on the next redraw without changing the list.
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
import com.ralmeria.vo.DirectMessage;

import java.util.List;

/**
 * 私信会话列表：头像（由活动下载）、姓名、最后一条消息、日期和时间。
 */
public class MessageListAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<DirectMessage> list;

	public MessageListAdapter(Activity activity, List<DirectMessage> list) {
		this.list = list;
		mInflater = LayoutInflater.from(activity);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * The position is the id, so ids shift when items are inserted.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.more_directmessage_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		DirectMessage temp = list.get(position);
		mViewHolder.name.setText(temp.realname);
		mViewHolder.message.setText(temp.message);
		mViewHolder.date.setText(temp.date);
		mViewHolder.time.setText(temp.time);
		// The else branch matters for recycling: without it, a reused row would keep another
		// conversation's picture until its own avatar arrives.
		if (temp.touxiang != null)
			mViewHolder.touxiang.setImageBitmap(temp.touxiang);
		else
			mViewHolder.touxiang.setImageResource(R.drawable.load);
		return convertView;
	}

	class ViewHolder {
		ImageView touxiang;
		TextView name, message, date, time;

		public ViewHolder(View convertView) {
			touxiang = (ImageView) convertView.findViewById(R.id.icon);
			name = (TextView) convertView.findViewById(R.id.name);
			message = (TextView) convertView.findViewById(R.id.message);
			date = (TextView) convertView.findViewById(R.id.date);
			time = (TextView) convertView.findViewById(R.id.time);
		}
	}
}
