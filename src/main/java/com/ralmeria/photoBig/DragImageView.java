/*
 * A plain ImageView under its own class name for layouts. Its only constructor is the one that XML
 * inflation uses.
 */
package com.ralmeria.photoBig;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture of the QR dialog. Dragging and zooming come from the MulitPointTouchListener the
 * caller attaches.
 */
public class DragImageView extends ImageView {

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
