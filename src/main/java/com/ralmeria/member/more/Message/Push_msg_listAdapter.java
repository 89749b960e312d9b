/*
 * Turns a list of Push_msg records into more_push_message_line rows that show a title and content.
 * Recycled rows keep their ViewHolder in the tag, so view lookups happen once per row and each
 * bind only resets the two texts.
 */
package com.ralmeria.member.more.Message;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Push_msg;

import java.util.List;

/**
 * 推送消息记录：标题和内容。
 */
public class Push_msg_listAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Push_msg> list;

	public Push_msg_listAdapter(Activity activity, List<Push_msg> list) {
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
	 * Ids are list positions, not message identities.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A null convertView means there is no row to reuse yet. Otherwise the tag set at
		// inflation is read back.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.more_push_message_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Push_msg temp = list.get(position);
		mViewHolder.title.setText(temp.title);
		mViewHolder.content.setText(temp.content);
		return convertView;
	}

	class ViewHolder {
		TextView title, content;

		public ViewHolder(View convertView) {
			title = (TextView) convertView.findViewById(R.id.title);
			content = (TextView) convertView.findViewById(R.id.content);
		}
	}
}
