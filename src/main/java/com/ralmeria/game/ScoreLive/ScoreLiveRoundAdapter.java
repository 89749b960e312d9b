/*
 * Lists one round's results, one row per Scorelive_Round: order, name, eighteen score cells, round
 * score and total. Each cell's background and text colour come from the row's color code for that
 * cell, and cells past the end of the row's score array show a dash. Rows are recycled through a
 * ViewHolder kept in each row's tag.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Scorelive_Round;

public class ScoreLiveRoundAdapter extends BaseAdapter {
	LayoutInflater mInflater;
	Scorelive_Round[] rounds = null;
	/**
	 * Cell view ids t3 to t20 in display order; its length, 18, sizes the holder's scores array.
	 */
	int[] id = new int[] { R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7,
			R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13,
			R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19,
			R.id.t20 };
	/**
	 * Indexed by a color code from 0 to 7: 0 and 7 are transparent, and 1 to 6 map to d1 to d6.
	 */
	int[] color = new int[] { android.R.color.transparent, R.color.d1,
			R.color.d2, R.color.d3, R.color.d4, R.color.d5, R.color.d6,
			android.R.color.transparent };

	public ScoreLiveRoundAdapter(Activity activity, Scorelive_Round[] rounds) {

		this.mInflater = LayoutInflater.from(activity);
		this.rounds = rounds;

	}

	@Override
	public int getCount() {
		// A null array yields an empty list.
		return rounds != null ? rounds.length : 0;
	}

	@Override
	public Scorelive_Round getItem(int position) {
		return rounds[position];
	}

	@Override
	public long getItemId(int position) {
		return rounds[position].uid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.scorelive_detail_round_line,
					null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		Scorelive_Round temp = this.getItem(position);
		mViewHolder.order.setText(temp.order);
		mViewHolder.username.setText(temp.usernmae);
		for (int i = 0; i < mViewHolder.scores.length; i++) {
			// Example: a row with 9 scores fills cells 0 to 8 and shows a dash in cells 9 to 17;
			// temp.color needs at least as many entries as temp.score.
			if (i < temp.score.length) {
				mViewHolder.scores[i].setText(temp.score[i]);
				mViewHolder.scores[i].setBackgroundResource(color[temp.color[i]]);
				//设置前景色
				if (temp.color[i] == 0 || temp.color[i] == 7)
					mViewHolder.scores[i]
							.setTextColor(Color.BLACK);
				else
					mViewHolder.scores[i]
							.setTextColor(Color.WHITE);
					
					
			} else {
				// Background and text colour are reset as well, because a recycled row may still
				// carry another row's colours.
				mViewHolder.scores[i].setText("-");
				mViewHolder.scores[i].setBackgroundResource(color[0]);
				mViewHolder.scores[i].setTextColor(Color.BLACK);
			}
		}
		mViewHolder.lun.setText(temp.lun_score);

		mViewHolder.total.setText(temp.total);

		return convertView;
	}

	class ViewHolder {
		TextView order;
		TextView username;
		TextView[] scores = new TextView[id.length];
		TextView lun;
		TextView total;

		public ViewHolder(View convertView) {
			order = (TextView) convertView.findViewById(R.id.t1);
			username = (TextView) convertView.findViewById(R.id.t2);
			for (int i = 0; i < scores.length; i++) {
				scores[i] = (TextView) convertView.findViewById(id[i]);
			}
			lun = (TextView) convertView.findViewById(R.id.t21);
			total = (TextView) convertView.findViewById(R.id.t22);
		}
	}
}
