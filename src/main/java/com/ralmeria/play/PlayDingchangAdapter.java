/*
 * Shows Orderinfo entries as title and content rows in play_dingchang_line, recycling rows through
 * a ViewHolder stored in each view's tag.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Orderinfo;

import java.util.List;

/**
 * 订场说明：每行一个标题和内容。列表可能为null，此时没有行。
 */
public class PlayDingchangAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Orderinfo> list;

	public PlayDingchangAdapter(Activity activity, List<Orderinfo> list) {
		this.list = list;
		mInflater = LayoutInflater.from(activity);
	}

	/**
	 * Treating a null list as empty means the widget has no positions to request from getItem or
	 * getView.
	 */
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Ids are positions; the entries supply no id of their own here.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.play_dingchang_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		// Both texts are set on every bind, so a recycled row shows only this entry.
		Orderinfo temp = list.get(position);
		mViewHolder.title.setText(temp.field_orderinfo_title);
		mViewHolder.content.setText(temp.field_orderinfo_content);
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
