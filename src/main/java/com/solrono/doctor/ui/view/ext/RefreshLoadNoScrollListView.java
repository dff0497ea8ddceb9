package com.solrono.doctor.ui.view.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import unnamed.LoadMoreListener;
import unnamed.NoScrollRefreshFooterListView;
import unnamed.PullToFlushHelper;

/**
 * Pull-to-refresh list (handmark PullToRefreshListView) for a list nested in a PulldownViewGroup:
 * the inner list is a NoScrollRefreshFooterListView, a NoScrollListView with a "load more" footer.
 */
public class RefreshLoadNoScrollListView extends PullToRefreshListView implements PullToFlushHelper {

	/**
	 * The inner list. Set by createListView during the base constructor, so it has no initializer
	 * here (one would clear it again).
	 */
	public NoScrollRefreshFooterListView listView;

	public RefreshLoadNoScrollListView(Context context) {
		super(context);
	}

	public RefreshLoadNoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RefreshLoadNoScrollListView(Context context, Mode mode) {
		super(context, mode);
	}

	public RefreshLoadNoScrollListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	@Override
	protected ListView createListView(Context context, AttributeSet attrs) {
		listView = new NoScrollRefreshFooterListView(this, context, attrs, android.R.attr.listViewStyle);
		return listView;
	}

	public void setLoadingListener(LoadMoreListener listener) {
		NoScrollRefreshFooterListView.setLoadingListener3(listView, listener);
	}

	/**
	 * 加载结束: true = 没有更多了, the footer hides and no more loads start; false shows "load more"
	 * again.
	 */
	@Override
	public void setLoadMoreEnabled(boolean noMore) {
		NoScrollRefreshFooterListView.finishLoading(listView, noMore);
	}
}
