/*
 * Renders Userinfo rows with the list_info_line layout and caches the two child views in a
 * ViewHolder on each row's tag. The adapter keeps the caller's list reference, so rows the caller
 * adds show up after notifyDataSetChanged. A row shows its touxiang bitmap once it is loaded, and
 * a placeholder until then.
 */
package com.ralmeria.member;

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
 * 用户列表的适配器
 */
public class UserlistAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	List<Userinfo> list;
	Activity activity;

	public UserlistAdapter(Activity activity, List<Userinfo> list) {
		this.list = list;
		this.mInflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	public int getCount() {
		// list must not be null, or this throws.
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Every row gets id 0, so ids cannot tell rows apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHodler = null;
		// A recycled row keeps its holder, so findViewById runs only once per inflated view.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_info_line,
					null);
			mViewHodler = new ViewHolder(convertView);
			convertView.setTag(mViewHodler);
		} else
			mViewHodler = (ViewHolder) convertView.getTag();

		Userinfo temp = list.get(position);
		mViewHodler.name.setText(temp.username);
		// The placeholder is set explicitly because a recycled view may still show the previous
		// row's bitmap.
		if (temp.touxiang != null)
			mViewHodler.touxiang.setImageBitmap(temp.touxiang);
		else
			mViewHodler.touxiang.setImageResource(R.drawable.load);
		return convertView;
	}

	class ViewHolder {
		ImageView touxiang;// 图标
		TextView name;// 名字

		public ViewHolder(View convertView) {
			touxiang = (ImageView) convertView
					.findViewById(R.id.list_info_icon);
			name = (TextView) convertView.findViewById(R.id.list_info_title);
		}

	}
}
