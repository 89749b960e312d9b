/*
 * Gives the chat list a listener type of its own: the caller's listener is wrapped in the base
 * list's listener type, so each refresh or load-more event the base list raises is forwarded
 * unchanged.
 */
package com.ralmeria.XListView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat-style list: the same pull list as XListView, with its own listener type. Callers
 * prepend older pages on pull-down (onRefresh) and reload the newest on load-more.
 */
public class FXListView extends XListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public FXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setXListViewListener(final IXListViewListener l) {
		// A null l is kept inside the wrapper and throws only when an event is forwarded.
		super.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				l.onRefresh();
			}

			@Override
			public void onLoadMore() {
				l.onLoadMore();
			}
		});
	}
}
