/*
 * Hosts the two ranking screens as tabs. Each child activity is started through a
 * LocalActivityManager and turned into a view, and both views are stacked in one FrameLayout. The
 * radio group toggles which of the two is visible. Resume and pause are forwarded to the manager
 * so the children follow this host's lifecycle.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.ralmeria.R;
import com.ralmeria.tool.viewTool;

/**
 * 夺冠纪录
 */
public class GameChampionActivity extends Activity{
	View v1, v2;
	LocalActivityManager mlam;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_champion);
		// 加载子Activity
		mlam=new LocalActivityManager(getParent(), false);
		mlam.dispatchCreate(savedInstanceState);
		Intent it1 = new Intent(this, GameChampion1Activity.class);
		it1.setAction(GameChampion1Activity.ID);
		v1 = viewTool.activity2view(mlam, it1);
		Intent it2 = new Intent(this, GameChampion2Activity.class);
		it2.setAction(GameChampion2Activity.ID);
		v2 = viewTool.activity2view(mlam, it2);
		// Both children are created now, so both start loading at once; only the event list is
		// shown at first.
		v2.setVisibility(View.GONE);
		// predetermined activity add to the ViewGroup
		FrameLayout frame = (FrameLayout) findViewById(R.id.frame);
		// v1 is added last, so it sits on top in the frame.
		frame.addView(v2);
		frame.addView(v1);
		RadioGroup rg=(RadioGroup) findViewById(R.id.radioGroup1);
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup arg0, int checkedId) {
				switch(checkedId){
				case R.id.radio0:
					v1.setVisibility(View.VISIBLE);
					v2.setVisibility(View.GONE );
					break;
				case R.id.radio1:
					v1.setVisibility(View.GONE);
					v2.setVisibility(View.VISIBLE);
					break;
				}
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		((HomeGameActivity)getParent()).setTitle(getResources().getString(R.string.game_champion));
		mlam.dispatchResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		mlam.dispatchPause(isFinishing());
	}
}
