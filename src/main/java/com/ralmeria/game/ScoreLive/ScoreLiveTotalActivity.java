/*
 * Displays a per-player score table: it takes the Scorerank passed under the "st" extra, pulls out
 * its st list, and hands that list to ScoreLiveTotalAdapter on the list view.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.ralmeria.R;
import com.ralmeria.vo.Scorelive_Total;
import com.ralmeria.vo.Scorerank;

import java.util.List;

public class ScoreLiveTotalActivity extends Activity{
	public static final String id=ScoreLiveTotalActivity.class.toString();
	List<Scorelive_Total> list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scorelive_detail_total);
		// The "st" extra must be present and must be a Scorerank, or this cast or field access
		// fails.
		list=((Scorerank)getIntent().getSerializableExtra("st")).st;
		ListView lv=(ListView)findViewById(R.id.listView1);
		lv.setAdapter(new ScoreLiveTotalAdapter(this,list));
	}
}
