/*
 * Lists the dishes currently in PlayDiancan.map with name, price and count. It keeps no list of
 * its own: getCount uses the map's size, and each lookup copies the map's keys into a new list, so
 * positions follow the map's iteration order at that moment.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算清单：行取自PlayDiancan.map，每次都重新读取，因为清空和加减会改动它。
 */
public class PlayDiancanPayAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	Activity activity;

	public PlayDiancanPayAdapter(Activity activity) {
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
	}

	/**
	 * A new copy is made on every call, so a change to the map between binds shows on the next
	 * bind.
	 */
	List<Menu> menus() {
		return new ArrayList<Menu>(PlayDiancan.map.keySet());
	}

	public int getCount() {
		return PlayDiancan.map.size();
	}

	public Object getItem(int position) {
		return menus().get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.play_diancan_pay_line, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		// Example: with two dishes in the map, positions 0 and 1 index the copied key list in the
		// map's order.
		Menu temp = menus().get(position);
		mViewHolder.name.setText(temp.field_menu_name);
		mViewHolder.price.setText(activity.getResources().getString(
				R.string.playdiancan_yuan, temp.field_menu_price));
		// The dish came from the map's keys, so its count is present.
		mViewHolder.num.setText(PlayDiancan.map.get(temp) + "");
		// jia(View)/jian(View) read the dish from the buttons' parent
		mViewHolder.buttons.setTag(temp);
		return convertView;
	}

	class ViewHolder {
		TextView name, price, num;
		View buttons;

		public ViewHolder(View convertView) {
			name = (TextView) convertView.findViewById(R.id.name);
			price = (TextView) convertView.findViewById(R.id.price);
			num = (TextView) convertView.findViewById(R.id.num);
			buttons = convertView.findViewById(R.id.ll);// direct parent of jia/jian
		}
	}
}
