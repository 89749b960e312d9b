/*
 * Shows the text passed in the "msg" extra and closes when finish(View) is called from the layout.
 */
package com.ralmeria.BMWticket;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralmeria.R;

public class BMWResultActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bmw_result);
		
		String message = getIntent().getStringExtra("msg");
		((TextView)findViewById(R.id.message)).setText(message);
	}
	
	public void finish(View v){
		finish();
	}
}
