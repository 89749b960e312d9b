/*
 * Takes the android:button drawable from the base class and keeps it in buttonDrawable, then draws
 * it itself in onDraw, centred and shrunk to fit. drawableStateChanged keeps the drawable's state
 * in step, so selector drawables still change with checking and pressing, and setButton swaps in a
 * bitmap.
 */
package com.ralmeria.game.ScoreLive;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.ralmeria.R;

/**
 * A tab RadioButton that draws its button (android:button) centred instead of at the left.
 */
public class RadioButtonCenter extends RadioButton {
	Drawable buttonDrawable;

	public RadioButtonCenter(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reads the same attribute the base class uses, before the base class's copy is cleared.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompoundButton);
		buttonDrawable = a.getDrawable(R.styleable.CompoundButton_android_button);
		a.recycle();
		// Clearing the base class's button stops it from also being drawn at the left.
		setButtonDrawable(null);
		if (buttonDrawable != null) {
			// Setting the state at once makes a selector show the right image on the first draw.
			buttonDrawable.setState(getDrawableState());
		}
	}

	/**
	 * Shows the downloaded picture as the button. A null bitmap (failed download) keeps the
	 * current one.
	 */
	public void setButton(Bitmap bitmap) {
		if (bitmap != null) {
			buttonDrawable = new BitmapDrawable(getResources(), bitmap);
			// The new drawable gets the current state here, because drawableStateChanged runs only
			// on the next change.
			buttonDrawable.setState(getDrawableState());
		}
		invalidate();
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		if (buttonDrawable != null) {
			buttonDrawable.setState(getDrawableState());
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Text and background are drawn first, so the picture appears on top of them.
		super.onDraw(canvas);
		if (buttonDrawable != null) {
			int w = buttonDrawable.getIntrinsicWidth();
			int h = buttonDrawable.getIntrinsicHeight();
			// A drawable without an intrinsic size, such as a plain colour, fills the whole
			// button.
			if (w <= 0 || h <= 0) {
				w = getWidth();
				h = getHeight();
			}
			// Shrinks a picture larger than the button to fit, keeping its shape.
			float s = Math.min(1f, Math.min((float) getWidth() / w, (float) getHeight() / h));
			// For example a 200x100 picture on a 100x100 button gives s 0.5, so it is drawn 100x50
			// at left 0 and top 25.
			w = (int) (w * s);
			h = (int) (h * s);
			int l = (getWidth() - w) / 2;
			int t = (getHeight() - h) / 2;
			buttonDrawable.setBounds(l, t, l + w, t + h);
			buttonDrawable.draw(canvas);
		}
	}
}
