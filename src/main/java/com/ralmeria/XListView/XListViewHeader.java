/*
 * Header view of XListView: an outer bottom-gravity layout holds a container whose height starts
 * at 0 and grows as the user pulls. setState switches between the arrow and the progress bar and
 * sets the hint text, while XListView resizes the container through setVisiableHeight and reads it
 * back through getVisiableHeight.
 */
package com.ralmeria.XListView;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralmeria.R;

/**
 * Pull-down header of XListView. Only its visible height changes while pulling; the content
 * (layout xlistview_header) stays bottom-aligned in it.
 */
public class XListViewHeader extends LinearLayout {
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	private LinearLayout mContainer;
	private View mContent;
	private ImageView mArrow;
	private ProgressBar mProgressBar;
	private TextView mHint;
	private TextView mTime;
	/**
	 * -1 matches no state, so the first setState call in the constructor always applies.
	 */
	private int mState = -1;

	public XListViewHeader(Context context) {
		super(context);
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		// A height of 0 means the header takes no room until pulled.
		addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		setGravity(Gravity.BOTTOM);
		mContent = mContainer.findViewById(R.id.xlistview_header_content);
		mArrow = (ImageView) mContainer.findViewById(R.id.xlistview_header_arrow);
		mProgressBar = (ProgressBar) mContainer
				.findViewById(R.id.xlistview_header_progressbar);
		mHint = (TextView) mContainer.findViewById(R.id.xlistview_header_hint_textview);
		mTime = (TextView) mContainer.findViewById(R.id.xlistview_header_time);
		setState(STATE_NORMAL);
	}

	public void setState(int state) {
		// XListView calls setState on every move event, so a repeated state returns early without
		// touching the views.
		if (state == mState)
			return;
		mArrow.setVisibility(state == STATE_REFRESHING ? View.INVISIBLE : View.VISIBLE);
		mProgressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
		// The arrow points down while pulling and up once letting go would refresh.
		mArrow.setRotation(state == STATE_READY ? 180 : 0);
		if (state == STATE_READY) {
			mHint.setText(R.string.xlistview_header_hint_ready);
		} else if (state == STATE_REFRESHING) {
			mHint.setText(R.string.xlistview_header_hint_loading);
		} else {
			mHint.setText(R.string.xlistview_header_hint_normal);
		}
		mState = state;
	}

	public void setVisiableHeight(int height) {
		LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
		// Negative heights are clamped to 0, as when an upward move shrinks the header past
		// closed; for example 10 plus -20 gives 0.
		lp.height = Math.max(0, height);
		mContainer.setLayoutParams(lp);
	}

	public int getVisiableHeight() {
		// Returns the stored layout height, not the measured one, so it reflects the last value
		// set at once, even before the next layout pass.
		return mContainer.getLayoutParams().height;
	}

	public void setContentVisibility(int visibility) {
		mContent.setVisibility(visibility);
	}

	public void setTime(String time) {
		mTime.setText(time);
	}
}
