/*
 * TextView subclass whose onDraw only calls TextView's, so it draws just like the base class.
 */
package com.ralmeria.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

public class mTextView extends TextView {

	public mTextView(Context context) {
		super(context);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
