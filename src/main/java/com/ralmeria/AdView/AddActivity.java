/*
 * Shows a web page inside the app: the title view takes the optional title extra, and a WebView
 * with JavaScript enabled loads the url extra and handles every link it is asked to follow.
 */
package com.ralmeria.AdView;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralmeria.R;

/**
 * In-app web page: loads the "url" extra and shows the optional "title" extra. Links open in the
 * same WebView. Started standalone, so it never uses getParent().
 */
public class AddActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add);

		String title = getIntent().getStringExtra("title");
		// Without a title extra the layout's own text stays.
		if (title != null) {
			((TextView) findViewById(R.id.title)).setText(title);
		}
		WebView wv = (WebView) findViewById(R.id.webView1);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				// Returning true cancels the WebView's default handling; the loadUrl call above
				// has already started the load, so the page is requested once.
				return true;
			}
		});
		wv.loadUrl(getIntent().getStringExtra("url"));
	}
}
