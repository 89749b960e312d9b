/*
 * Static map screen hosted inside HomePlayActivity: its button hands off to mapTool.baidu, and
 * each resume sets the parent's title back to the map title.
 */
package com.ralmeria.play;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralmeria.R;
import com.ralmeria.tool.mapTool;

public class PlayMap extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.play_map);
	}
	public void map(View v)
	{
		mapTool.baidu(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		((HomePlayActivity)getParent()).setTitle(getResources().getString(R.string.play_map));
	}
}
