/*
 * Binds a list of Scorelive_Leaderboard entries into scorelive_detail_leaderboard_line rows for a
 * list widget. getView reuses recycled rows through a ViewHolder kept in the view's tag, and each
 * bind copies five fields of the item at that position into five text views. The list is held by
 * reference, so changes the caller makes to it show once the widget rebinds.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Scorelive_Leaderboard;

import java.util.List;

/**
 * One row per Scorelive_Leaderboard: ScoreLiveTotalAdapter without the four round columns.
 */
public class ScoreliveLeaderboardAdapter extends BaseAdapter{
	List<Scorelive_Leaderboard> list;
	LayoutInflater mInflater;
	
	public ScoreliveLeaderboardAdapter(Activity activity,List<Scorelive_Leaderboard> list) {
		this.list=list;
		mInflater=LayoutInflater.from(activity);
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Scorelive_Leaderboard getItem(int position) {
		return list.get(position);
	}

	/**
	 * Uses the player's uid rather than the position, so an id belongs to the entry and not to its
	 * slot in the list.
	 */
	@Override
	public long getItemId(int position) {
		return list.get(position).uid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder=null;
		// A fresh row is inflated and its views are looked up once. A recycled row brings its
		// holder in the tag, so every field below must be set again to replace the previous
		// entry's text.
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.scorelive_detail_leaderboard_line, null);
			mViewHolder=new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder=(ViewHolder)convertView.getTag();
		}
		Scorelive_Leaderboard temp=getItem(position);
		mViewHolder.order.setText(temp.order);
		mViewHolder.username.setText(temp.username);
		mViewHolder.status.setText(temp.score_status);
		mViewHolder.pars.setText(temp.pars);
		mViewHolder.total.setText(temp.total_score);
		return convertView;
	}

	class ViewHolder{
		TextView order,username,status,pars,total;
		/**
		 * Ids t1 to t5: rank, name, status, par, total.
		 */
		public ViewHolder(View convertView){
			order=(TextView)convertView.findViewById(R.id.t1);
			username=(TextView)convertView.findViewById(R.id.t2);
			status=(TextView)convertView.findViewById(R.id.t3);
			pars=(TextView)convertView.findViewById(R.id.t4);
			total=(TextView)convertView.findViewById(R.id.t5);
		}
	}
}
