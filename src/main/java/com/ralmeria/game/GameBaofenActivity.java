/*
 * Shows a page from the server's base URL in a WebView with JavaScript on, inside a
 * HomeGameActivity parent that takes its title.
 */
package com.ralmeria.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ralmeria.NetWork.Method;
import com.ralmeria.R;

public class GameBaofenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_baofen);
		
		WebView wv = (WebView) findViewById(R.id.webView1);
		wv.getSettings().setJavaScriptEnabled(true);
		new Method();
		// The query values are fixed, so every visit opens the same page.
		wv.loadUrl(Method.BaseUrl
				+ "/default.php?g=wap&m=baofen&a=login&fenzhan_id=2&lun=1");
	}

	@Override
	protected void onResume() {
		// The parent is cast to HomeGameActivity, so this activity must run inside one.
		super.onResume();
		((HomeGameActivity) getParent())
				.setTitle(getResources().getString(R.string.game_baofen));
	}
}
