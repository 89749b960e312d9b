/*
 * Lists leaderboard entries taken from the Scorerank in the "sl" extra, and a tapped entry can
 * lead to that player's profile screen.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralmeria.R;
import com.ralmeria.othercenter.OthercenterActivityNew;
import com.ralmeria.tool.mToast;
import com.ralmeria.user.user;
import com.ralmeria.vo.Scorelive_Leaderboard;
import com.ralmeria.vo.Scorerank;

import java.util.List;

public class ScoreliveLeaderboardActivity extends Activity{
	public static final String id=Scorelive_Leaderboard.class.toString();
	List<Scorelive_Leaderboard> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scorelive_detail_leaderboard);
		list=((Scorerank)getIntent().getSerializableExtra("sl")).sl;
		ListView lv=(ListView)findViewById(R.id.listView1);
		lv.setAdapter(new ScoreliveLeaderboardAdapter(this,list));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A uid of 0 marks an entry with nothing to open, so it only shows a toast;
				// position indexes list directly because the adapter was built from the same list.
				if(list.get(position).uid==0){
					mToast.show(ScoreliveLeaderboardActivity.this, "暂无详细信息");
				}else{
					Intent it=new Intent();
					it.putExtra("uid",list.get(position).uid);
					it.putExtra("name", list.get(position).username);
					it.putExtra("isStar", true);
					it.putExtra("change", true);
					it.setClass(ScoreliveLeaderboardActivity.this, OthercenterActivityNew.class);
					// The intent is handed to user.hasLogin rather than started here, so opening
					// the profile always goes through that call.
					user.hasLogin(ScoreliveLeaderboardActivity.this, it);
				}
			}
		});
	}
}
