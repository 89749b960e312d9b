/*
 * A Gallery that takes over a touch gesture only when it is mostly horizontal, and moves exactly
 * one item per fling.
 */
package com.ralmeria.club;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class FairwayGallery extends Gallery {

	private float gTouchStartX, gTouchStartY;

	public FairwayGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FairwayGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FairwayGallery(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int action = event.getAction();

		boolean intercept = false;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			gTouchStartX = event.getX();
			gTouchStartY = event.getY();
			// 让Gallery自己也记录下按下的位置
			super.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_MOVE:

			// Intercepts only when horizontal travel is more than twice vertical: dx 30, dy 10
			// gives 20 < 30, intercept; dx 30, dy 15 gives 30 >= 30, children keep the gesture.
			float touchDistancesX = Math.abs(event.getX() - gTouchStartX);
			float touchDistancesY = Math.abs(event.getY() - gTouchStartY);

			// 横向滑动明显大于纵向时才拦截
			if (touchDistancesY * 2 >= touchDistancesX) {
				intercept = false;
			} else {
				intercept = true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_OUTSIDE:
		case MotionEvent.ACTION_UP:
			break;
		}

		return intercept;
	}

	/**
	 * 每次滑动只切换一项
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A finger moving right steps left and any other fling steps right, so fling speed never
		// skips items.
		if (e2.getX() > e1.getX()) {
			onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
		} else {
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		}
		return false;
	}

}
