/*
 * Binds Userinfo records to ranking rows showing the rank number, the real name and the handicap
 * value. The caller's list is kept by reference and read on every call, so changes show once the
 * adapter is notified.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Userinfo;

import java.util.List;

/**
 * 差点排行的适配器：名次（服务器给的rank_number）、姓名和差点。
 */
public class GameChampion2Adapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Userinfo> list;

	public GameChampion2Adapter(Activity activity, List<Userinfo> list) {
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
		// Ids are just positions, so a player's id changes when the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A row is inflated only when there is nothing to recycle; a recycled row brings its
		// ViewHolder in the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.game_champion_line2, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Userinfo temp = list.get(position);
		// Concatenating with an empty string makes text of the value, so setText never reads a
		// number as a resource id; the rank is shown as received, not taken from the position.
		mViewHolder.number.setText(temp.rank_number + "");
		mViewHolder.name.setText(temp.realname);
		mViewHolder.chadian.setText(temp.chadian + "");
		return convertView;
	}

	class ViewHolder {
		TextView number, name, chadian;

		public ViewHolder(View convertView) {
			number = (TextView) convertView.findViewById(R.id.number);
			name = (TextView) convertView.findViewById(R.id.name);
			chadian = (TextView) convertView.findViewById(R.id.chadian);
		}
	}
}
