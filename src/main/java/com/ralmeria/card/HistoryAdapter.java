/*
 * Binds Score_list records to history rows showing the event name, field name, time added, total
 * score and a small picture, with a placeholder until that picture is present. The caller's list
 * is kept by reference and read on every call, so changes show once the adapter is notified.
 */
package com.ralmeria.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Score_list;

import java.util.List;

/**
 * 成绩卡历史列表的适配器。注意参数顺序：列表在前，Activity在后。
 */
public class HistoryAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Score_list> list;

	/**
	 * Unlike the other adapters here, the list comes first and the activity second.
	 */
	public HistoryAdapter(List<Score_list> list, Activity activity) {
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
		// Ids are just positions, so a record's id changes when the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// A row is inflated only when there is nothing to recycle; a recycled row brings its
		// ViewHolder in the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.v2history_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		Score_list temp = list.get(position);
		mViewHolder.sais_name.setText(temp.sais_name);
		mViewHolder.field_name.setText(temp.field_name);
		mViewHolder.addtime.setText(temp.addtime);
		mViewHolder.score.setText(temp.total_score);
		// Both branches set the image, so a recycled row never keeps the previous record's
		// picture.
		if (temp.uploadimg_small != null)
			mViewHolder.icon.setImageBitmap(temp.uploadimg_small);
		else
			mViewHolder.icon.setImageResource(R.drawable.load);
		return convertView;
	}

	class ViewHolder {
		ImageView icon;// 缩略图
		TextView sais_name, field_name, addtime, score;

		public ViewHolder(View convertView) {
			icon = (ImageView) convertView.findViewById(R.id.icon);
			sais_name = (TextView) convertView.findViewById(R.id.sais_name);
			field_name = (TextView) convertView.findViewById(R.id.field_name);
			addtime = (TextView) convertView.findViewById(R.id.addtime);
			score = (TextView) convertView.findViewById(R.id.score);
		}
	}
}
