/*
 * Footer view whose state code chooses between a hint text and a progress bar, and whose inner
 * content's bottom margin serves as the pull distance that XListView measures. The outer layout
 * wraps the inflated layout, so hiding, taps and the margin all act on the inner content view.
 */
package com.ralmeria.XListView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmeria.R;

/**
 * Load-more footer of XListView (layout xlistview_footer). Pulling up at the end of the list
 * raises its bottom margin.
 */
public class XListViewFooter extends LinearLayout {
	/**
	 * State codes shared with XListView: normal and ready show a hint text, loading shows only the
	 * progress bar.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private View mContent;
	private ProgressBar mProgressBar;
	private TextView mHint;

	public XListViewFooter(Context context) {
		super(context);
		View footer = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mContent = footer.findViewById(R.id.xlistview_footer_content);
		mProgressBar = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
		mHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		setState(STATE_NORMAL);
	}

	public void setState(int state) {
		mProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
		// INVISIBLE keeps the hint's space while loading, so the footer keeps its height.
		mHint.setVisibility(state == STATE_LOADING ? View.INVISIBLE : View.VISIBLE);
		// Loading keeps the normal text, which is hidden at that point anyway.
		mHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
				: R.string.xlistview_footer_hint_normal);
	}

	public void setBottomMargin(int margin) {
		LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
		// Negative margins are clamped to 0, so a pull back down never goes below the resting
		// layout.
		lp.bottomMargin = Math.max(0, margin);
		mContent.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		// XListView reads this value back as the current pull distance.
		return ((LayoutParams) mContent.getLayoutParams()).bottomMargin;
	}

	/**
	 * Taps go to the visible content, the part that is hidden with the footer.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		mContent.setOnClickListener(l);
	}

	/**
	 * A hidden footer takes no room and cannot be tapped.
	 */
	public void show(boolean show) {
		mContent.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
