/*
 * Finds links with one precompiled pattern and marks each match as a span over a SpannableString,
 * which the given TextView then shows.
 */
package com.ralmeria.play.add.LinkText;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 帖子内容中的链接
 */
public class LinkText {
	static final Pattern URL = Pattern
			.compile("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

	/**
	 * Sets content into tv with each http/https link as an mClickableSpan. In a list the links
	 * are only coloured, so a tap still opens the row; elsewhere they can be tapped.
	 */
	public static void old(TextView tv, String content, boolean inList) {
		SpannableString ss = new SpannableString(content);
		Matcher m = URL.matcher(content);
		while (m.find()) {
			ss.setSpan(new mClickableSpan(tv.getContext(), m.group()), m.start(), m.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		tv.setText(ss);
		if (!inList) {
			tv.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}
}
