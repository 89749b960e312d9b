/*
 * Adds no behaviour to NewsComment_Adapter. The constructor passes the comment list, blog id and
 * callback straight to it.
 */
package com.ralmeria.news;

import android.app.Activity;

import com.ralmeria.VoidCallback;
import com.ralmeria.vo.EventBlogDetailComment;

import java.util.List;

/**
 * The news comment list adapter under the name NewsDetailActivity declares.
 */
public class Mathcenter_3_1Adapter extends NewsComment_Adapter {

	public Mathcenter_3_1Adapter(Activity activity, List<EventBlogDetailComment> list,
			int blogid, VoidCallback call) {
		super(activity, list, blogid, call);
	}
}
