/*
 * Makes FairwayGallery available as mGallery for layout XML, with only the constructor that XML
 * inflation calls.
 */
package com.ralmeria;

import android.content.Context;
import android.util.AttributeSet;

import com.ralmeria.club.FairwayGallery;

/**
 * The banner/photo gallery of the layouts: FairwayGallery, which flings one item at a time.
 */
public class mGallery extends FairwayGallery {

	public mGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
