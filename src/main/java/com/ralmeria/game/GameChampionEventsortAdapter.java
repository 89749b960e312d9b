/*
 * Binds Userinfo records to ranking rows for one event, showing the position, username, rank
 * title, formatted score and avatar, with a placeholder until the avatar is present. The caller's
 * list is kept by reference and read on every call, so a downloaded avatar shows once the adapter
 * is notified.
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
import com.ralmeria.vo.Userinfo;

import java.util.List;

/**
 * 单个赛事的排名：名次按列表顺序，头像由活动下载，姓名、排名称号和成绩。
 */
public class GameChampionEventsortAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Userinfo> list;
	/**
	 * Kept only to reach resources for formatting the score.
	 */
	Activity activity;

	public GameChampionEventsortAdapter(Activity activity, List<Userinfo> list) {
		this.list = list;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Ids are just positions, so a player's id changes when the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A row is inflated only when there is nothing to recycle; a recycled row brings its
		// ViewHolder in the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.game_champion_eventsort_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Userinfo temp = list.get(position);
		// eventsort does not send a rank number, so the rank is the list order
		mViewHolder.number.setText((position + 1) + "");
		mViewHolder.name.setText(temp.username);
		mViewHolder.label.setText(temp.field_event_rank_name);
		// The score is passed as the format argument of the string resource, so its wording and
		// placement come from the resource.
		mViewHolder.score.setText(activity.getResources().getString(
				R.string.gamechampioneventsortadapter_score, temp.field_event_rank_score));
		// Both branches set the image, so a recycled row never keeps the previous player's avatar.
		if (temp.touxiang != null)
			mViewHolder.touxiang.setImageBitmap(temp.touxiang);
		else
			mViewHolder.touxiang.setImageResource(R.drawable.load);
		return convertView;
	}

	class ViewHolder {
		ImageView touxiang;
		TextView number, name, label, score;

		public ViewHolder(View convertView) {
			touxiang = (ImageView) convertView.findViewById(R.id.icon);
			number = (TextView) convertView.findViewById(R.id.number);
			name = (TextView) convertView.findViewById(R.id.name);
			label = (TextView) convertView.findViewById(R.id.label);
			score = (TextView) convertView.findViewById(R.id.score);
		}
	}
}
