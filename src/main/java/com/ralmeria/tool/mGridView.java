/*
 * Lets the grid report the height of all its rows instead of scrolling them.
 */
package com.ralmeria.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A GridView that measures to its full height, so it can sit inside a ScrollView.
 */
public class mGridView extends GridView {

	public mGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a MeasureSpec hold the mode, so the largest size is shifted right by
		// two to fit. AT_MOST lets the grid be as tall as its rows.
		super.onMeasure(widthMeasureSpec,
				View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
