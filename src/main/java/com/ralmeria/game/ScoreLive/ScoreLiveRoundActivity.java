/*
 * Shows one round's scoreboard: the "round" extra picks row set r[round] from the Scorerank in
 * "st", and ScoreLiveRoundAdapter lists the rows. The header reads R plus round + 1, so round 0
 * shows R1.
 */
package com.ralmeria.game.ScoreLive;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import com.ralmeria.R;
import com.ralmeria.vo.Scorelive_Round;
import com.ralmeria.vo.Scorerank;

public class ScoreLiveRoundActivity extends Activity {
	public final static String id = ScoreLiveRoundActivity.class
			.toString();
	int round;
	Scorelive_Round[] roundData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scorelive_detail_round);
		round = this.getIntent().getIntExtra("round", 0);
		Log.e("创建round", round + "");
		TextView rtv = (TextView) findViewById(R.id.t21);
		rtv.setText("R" + (round + 1));
		// r must have an entry at index round; ScoreLiveDetailActivity passes 0 to 3.
		Scorelive_Round[] roundData = ((Scorerank) this.getIntent().getSerializableExtra("st")).r[round];

		ListView lv = (ListView) findViewById(R.id.listView1);
		lv.setAdapter(new ScoreLiveRoundAdapter(this, roundData));
	}
}
