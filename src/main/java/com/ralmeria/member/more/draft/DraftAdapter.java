/*
 * Lists Draft entries as communitycenter_draft_line rows of subject, content and save time. Each
 * row's ViewHolder lives in its tag, so a recycled row skips the view lookups and only gets new
 * text.
 */
package com.ralmeria.member.more.draft;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Draft;

import java.util.List;

/**
 * 草稿箱列表：标题、内容和保存时间。
 */
public class DraftAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Draft> list;

	public DraftAdapter(Activity activity, List<Draft> list) {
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
	 * Returns the position; the Draft itself comes from getItem.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.communitycenter_draft_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		// Every bind overwrites all three texts, so nothing from the row's earlier draft survives
		// recycling.
		Draft temp = list.get(position);
		mViewHolder.subject.setText(temp.subject);
		mViewHolder.content.setText(temp.content);
		mViewHolder.dateline.setText(temp.dateline);
		return convertView;
	}

	class ViewHolder {
		TextView subject, content, dateline;

		public ViewHolder(View convertView) {
			// The subject is written to the view whose id is title.
			subject = (TextView) convertView.findViewById(R.id.title);
			content = (TextView) convertView.findViewById(R.id.content);
			dateline = (TextView) convertView.findViewById(R.id.dateline);
		}
	}
}
