/*
 * Feeds a gallery with one page per Topic, filling the avatar, name, content and time of the item
 * at each position. Pages are recycled through a ViewHolder in the view tag. The Topic objects are
 * shared with whoever downloads avatars, so once a bitmap is stored in touxiang the next bind
 * shows it instead of the loading picture.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Topic;

import java.util.List;

/**
 * mGallery的适配器，每页一条赛事话题：头像（由TopicList下载）、用户名、内容和时间。
 */
public class TopicListAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Topic> list;

	public TopicListAdapter(Activity activity, List<Topic> list) {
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
	 * Ids are positions, so they change when the list is reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			// inflated against the gallery so each page gets the gallery's width
			convertView = mInflater.inflate(R.layout.scorelive_detail_topiclist_line, parent, false);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Topic temp = list.get(position);
		mViewHolder.username.setText(temp.username);
		mViewHolder.content.setText(temp.content);
		mViewHolder.dateline.setText(temp.dateline);
		// Both branches set the image, so a recycled page never keeps the previous topic's avatar.
		if (temp.touxiang != null)
			mViewHolder.touxiang.setImageBitmap(temp.touxiang);
		else
			mViewHolder.touxiang.setImageResource(R.drawable.load);
		return convertView;
	}

	class ViewHolder {
		ImageView touxiang;
		TextView username, content, dateline;

		public ViewHolder(View convertView) {
			touxiang = (ImageView) convertView.findViewById(R.id.topic_touxiang);
			username = (TextView) convertView.findViewById(R.id.topic_username);
			content = (TextView) convertView.findViewById(R.id.topic_content);
			dateline = (TextView) convertView.findViewById(R.id.topic_dateline);
		}
	}
}
