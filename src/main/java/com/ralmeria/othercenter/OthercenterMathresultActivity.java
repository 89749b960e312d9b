/*
 * Shows a score page in a full-screen zoomable WebView, building the page address from the
 * intent's "id" extra and the screen width in pixels.
 */
package com.ralmeria.othercenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class OthercenterMathresultActivity extends Activity {
	WebView wv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wv = new WebView(this);
		wv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		this.setContentView(wv);
		DisplayMetrics dMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dMetrics);
		// Width in pixels at the current orientation, sent as the width query parameter.
		int screenWidth = dMetrics.widthPixels;
		wv.getSettings().setSupportZoom(true); // 支持缩放
		wv.getSettings().setBuiltInZoomControls(true); // 启用内置缩放装置
		// Single-column layout fits the page content to the screen width.
		wv.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		wv.loadUrl("http://www.golfscore.example/nd/score.php?ndid="
				+ getIntent().getStringExtra("id")
				+ "&width=" + screenWidth);
		Log.d("==", "http://www.golfscore.example/nd/score.php?ndid="
				+ getIntent().getStringExtra("id")
				+ "&width=" + screenWidth);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
