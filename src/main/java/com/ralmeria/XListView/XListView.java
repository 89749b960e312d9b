/*
 * Adds a pull-down header and a load-more footer to ListView, all driven from onTouchEvent. Move
 * events change the header's visible height or the footer's bottom margin by the finger's travel;
 * the up or cancel event then either starts a refresh or load or resets them. mPullRefreshing and
 * mPullLoading stay set until the caller calls stopRefresh or stopLoadMore, and while set they
 * block further pulls of that kind.
 */
package com.ralmeria.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Pull-to-refresh / load-more list. The header is always position 0, so row i of the adapter is
 * at position i+1. Pulling the header down past its height and letting go calls onRefresh; the
 * footer calls onLoadMore when tapped or pulled up at the end of the list.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** Drag distance is divided by this, so the header follows the finger a little slower. */
	private final static float OFFSET_RADIO = 1.8f;
	/** Footer pull, in dp, past which letting go loads more. */
	private final static int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * -1 means no gesture is in progress; it is reset on up or cancel.
	 */
	private float mLastY = -1;
	private IXListViewListener mListViewListener;
	private XListViewHeader mHeaderView;
	/**
	 * Pixel height the header must exceed to arm a refresh, and the height it is held at while
	 * refreshing; at density 2 it is 120 px.
	 */
	private int mHeaderViewHeight;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;
	private XListViewFooter mFooterView;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		// Matches the 60dp height of xlistview_header_content.
		mHeaderViewHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		mHeaderView = new XListViewHeader(context);
		// Added before any adapter is set, so it stays at position 0; being unselectable it takes
		// no item clicks.
		addHeaderView(mHeaderView, null, false);
		mFooterView = new XListViewFooter(context);
		addFooterView(mFooterView, null, false);
		// The footer starts hidden until a caller enables loading.
		setPullLoadEnable(false);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		// Only the content is hidden, so the header view itself stays at position 0.
		mHeaderView.setContentVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (!enable) {
			mFooterView.show(false);
			mFooterView.setOnClickListener(null);
		} else {
			// Enabling also clears a pending load, so the footer starts in its normal state.
			mPullLoading = false;
			mFooterView.show(true);
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
			mFooterView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		}
	}

	public void stopRefresh() {
		// When no refresh is running the call does nothing, so extra calls change nothing.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderView.setState(XListViewHeader.STATE_NORMAL);
			mHeaderView.setVisiableHeight(0);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterView.setState(XListViewFooter.STATE_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		mHeaderView.setTime(time);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	private void startLoadMore() {
		// The busy flag stops a second tap or pull from calling onLoadMore again before
		// stopLoadMore.
		if (!mEnablePullLoad || mPullLoading)
			return;
		mPullLoading = true;
		mFooterView.setState(XListViewFooter.STATE_LOADING);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If no ACTION_DOWN arrived first, the first event seeds mLastY, so its deltaY is 0.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// deltaY is positive when the finger moves down and is measured from the previous
			// event, not from the start of the gesture.
			final float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// The header grows only at the top of the list; once it is partly open, upward moves
			// shrink it again.
			if (getFirstVisiblePosition() == 0 && mEnablePullRefresh && !mPullRefreshing
					&& (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
				mHeaderView.setVisiableHeight(mHeaderView.getVisiableHeight()
						+ (int) (deltaY / OFFSET_RADIO));
				mHeaderView.setState(mHeaderView.getVisiableHeight() > mHeaderViewHeight
						? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
				// Keeping the selection at 0 holds the list at the top while the header grows.
				setSelection(0);
			} else if (getLastVisiblePosition() == getCount() - 1 && mEnablePullLoad
					&& !mPullLoading && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
				// Subtracting deltaY turns an upward move into a larger margin; for example deltaY
				// -90 adds 50 px.
				int margin = mFooterView.getBottomMargin() - (int) (deltaY / OFFSET_RADIO);
				mFooterView.setBottomMargin(margin);
				// At density 2 the threshold is 100 px.
				mFooterView.setState(margin > dp(PULL_LOAD_MORE_DELTA)
						? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			// On release a pull past the header height starts a refresh and snaps to exactly
			// mHeaderViewHeight, a shorter pull collapses to 0, and during a refresh the height is
			// left as it is.
			if (mHeaderView.getVisiableHeight() > 0) {
				if (mEnablePullRefresh && !mPullRefreshing
						&& mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
					mPullRefreshing = true;
					mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
					mHeaderView.setVisiableHeight(mHeaderViewHeight);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				} else if (!mPullRefreshing) {
					mHeaderView.setVisiableHeight(0);
				}
			}
			if (mFooterView.getBottomMargin() > 0) {
				// The decision is read before the margin is reset, since the reset would lose it.
				boolean load = mFooterView.getBottomMargin() > dp(PULL_LOAD_MORE_DELTA);
				mFooterView.setBottomMargin(0);
				if (load) {
					startLoadMore();
				} else if (!mPullLoading) {
					mFooterView.setState(XListViewFooter.STATE_NORMAL);
				}
			}
			break;
		default:
			break;
		}
		// The event still goes to ListView, so normal scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}

	private int dp(int v) {
		// Converts dp to whole pixels, truncating; 50 dp at density 1.5 gives 75.
		return (int) (v * getResources().getDisplayMetrics().density);
	}
}
