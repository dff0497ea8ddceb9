package com.solrono.doctor.ui.view.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import unnamed.LoadMoreListener;
import unnamed.PullToFlushHelper;
import unnamed.RefreshFooterListView;

/**
 * Pull-down-to-refresh list (handmark PullToRefreshListView) whose inner list is a
 * RefreshFooterListView: a "load more" footer that asks the LoadMoreListener for the next page
 * when the list stops at its end or the footer is tapped.
 */
public class RefreshLoadListView extends PullToRefreshListView implements PullToFlushHelper {

	public RefreshLoadListView(Context context) {
		super(context);
	}

	public RefreshLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RefreshLoadListView(Context context, Mode mode) {
		super(context, mode);
	}

	public RefreshLoadListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	/**
	 * Called from the base constructor, before this class's fields are set.
	 */
	@Override
	protected ListView createListView(Context context, AttributeSet attrs) {
		return new RefreshFooterListView(this, context, attrs, android.R.attr.listViewStyle);
	}

	public void setLoadingListener(LoadMoreListener listener) {
		RefreshFooterListView.setLoadingListener2((RefreshFooterListView) getRefreshableView(), listener);
	}

	/**
	 * 加载结束: true = 没有更多了, the footer hides and no more loads start; false shows "load more"
	 * again.
	 */
	@Override
	public void setLoadMoreEnabled(boolean noMore) {
		RefreshFooterListView.finishLoading((RefreshFooterListView) getRefreshableView(), noMore);
	}
}
