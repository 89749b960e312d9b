/*
 * Backs an expandable menu list in which the top-level Menu entries are groups and each group's
 * list2 supplies its dishes. Child rows show name, price, picture and the ordered count read from
 * PlayDiancan.map. Their plus and minus buttons change that map through PlayDiancan.add and
 * remove, then call notifyDataSetChanged so every visible count is redrawn. Because the cart is
 * PlayDiancan's static map, these counts are the same ones that PlayDiancanPayAdapter lists.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Menu;

import java.util.List;

/**
 * 点餐菜单：组是一级菜单，子项是组的list2（未载入时为null，即没有子项）。
 * 子项的加减按钮改动PlayDiancan.map里的份数。
 */
public class PlayDiancanAdapter extends BaseExpandableListAdapter {
	LayoutInflater mInflater;
	List<Menu> list;
	Activity activity;

	public PlayDiancanAdapter(Activity activity, List<Menu> list) {
		this.list = list;
		this.activity = activity;
		mInflater = LayoutInflater.from(activity);
	}

	public int getGroupCount() {
		return list.size();
	}

	public int getChildrenCount(int groupPosition) {
		List<Menu> list2 = list.get(groupPosition).list2;
		return list2 == null ? 0 : list2.size();
	}

	public Object getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	/**
	 * getChildrenCount reports no children when list2 is null; this method relies on list2 being
	 * set.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).list2.get(childPosition);
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Ids are positions, so they do not stay fixed when the data changes.
	 */
	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Group rows have no holder, so the name view is looked up on every bind.
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.play_diancan_line1, null);
		((TextView) convertView.findViewById(R.id.name)).setText(list
				.get(groupPosition).field_menu_name);
		return convertView;
	}

	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.play_diancan_line2, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else
			mViewHolder = (ViewHolder) convertView.getTag();
		final Menu temp = list.get(groupPosition).list2.get(childPosition);
		mViewHolder.name.setText(temp.field_menu_name);
		mViewHolder.price.setText(activity.getResources().getString(
				R.string.playdiancan_yuan, temp.field_menu_price));
		// A dish that is not in the map has no count yet and shows 0.
		Integer count = PlayDiancan.map.get(temp);
		mViewHolder.num.setText((count == null ? 0 : count) + "");
		if (temp.field_menu_pic != null)
			mViewHolder.pic.setImageBitmap(temp.field_menu_pic);
		else
			mViewHolder.pic.setImageResource(R.drawable.load);
		// PlayDiancan.showBig(View) reads the dish from this tag
		mViewHolder.pic.setTag(temp);
		// Listeners are replaced on each bind because rows are recycled. Capturing temp ties the
		// buttons to the dish now shown, not to the one the row first held.
		mViewHolder.jia.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PlayDiancan.add(temp);
				notifyDataSetChanged();
			}
		});
		mViewHolder.jian.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// remove only works for a dish already in the cart
				if (PlayDiancan.map.get(temp) != null) {
					PlayDiancan.remove(temp);
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

	class ViewHolder {
		ImageView pic;
		TextView name, price, num;
		View jia, jian;

		public ViewHolder(View convertView) {
			pic = (ImageView) convertView.findViewById(R.id.menu_photo);
			name = (TextView) convertView.findViewById(R.id.name);
			price = (TextView) convertView.findViewById(R.id.price);
			num = (TextView) convertView.findViewById(R.id.num);
			jia = convertView.findViewById(R.id.jia);
			jian = convertView.findViewById(R.id.jian);
		}
	}
}
