/*
 * Binds a list of Scorelive_Total entries to a ListView with one row per entry, showing order,
 * name, status, par, four round scores and the total. Rows are recycled: a ViewHolder caches the
 * nine text views of a newly inflated row in that row's tag, and a reused row gets its holder back
 * from the tag before being filled with the entry at its position.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Scorelive_Total;

import java.util.List;

public class ScoreLiveTotalAdapter extends BaseAdapter{
	List<Scorelive_Total> list;
	LayoutInflater mInflater;
	
	public ScoreLiveTotalAdapter(Activity activity,List<Scorelive_Total> list) {
		this.list=list;
		mInflater=LayoutInflater.from(activity);
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Scorelive_Total getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids come from each entry's uid, so two entries with the same uid share an id.
		return list.get(position).uid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder=null;
		// Only a fresh row pays for inflation and the nine findViewById lookups; a recycled
		// convertView already carries its holder in its tag.
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.scorelive_detail_total, null);
			mViewHolder=new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}else{
			mViewHolder=(ViewHolder)convertView.getTag();
		}
		Scorelive_Total temp=getItem(position);
		mViewHolder.order.setText(temp.order);
		mViewHolder.username.setText(temp.username);
		mViewHolder.status.setText(temp.score_status);
		mViewHolder.pars.setText(temp.pars);
		mViewHolder.r1.setText(temp.r1);
		mViewHolder.r2.setText(temp.r2);
		mViewHolder.r3.setText(temp.r3);
		mViewHolder.r4.setText(temp.r4);
		mViewHolder.total.setText(temp.total_score);
		return convertView;
	}

	class ViewHolder{
		TextView order,username,status,pars,r1,r2,r3,r4,total;
		/**
		 * Maps the layout's t1 to t9 views to fields in column order, and the setText calls in
		 * getView rely on this mapping.
		 */
		public ViewHolder(View convertView){
			order=(TextView)convertView.findViewById(R.id.t1);
			username=(TextView)convertView.findViewById(R.id.t2);
			status=(TextView)convertView.findViewById(R.id.t3);
			pars=(TextView)convertView.findViewById(R.id.t4);
			r1=(TextView)convertView.findViewById(R.id.t5);
			r2=(TextView)convertView.findViewById(R.id.t6);
			r3=(TextView)convertView.findViewById(R.id.t7);
			r4=(TextView)convertView.findViewById(R.id.t8);
			total=(TextView)convertView.findViewById(R.id.t9);
		}
	}
}
