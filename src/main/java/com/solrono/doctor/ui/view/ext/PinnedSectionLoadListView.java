package com.solrono.doctor.ui.view.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import unnamed.PinnedLoadMoreListener;
import unnamed.PinnedLoadMoreListView;

/**
 * Pull-to-refresh list (handmark PullToRefreshListView) whose inner list is a
 * PinnedLoadMoreListView: pinned section headers plus a "load more" footer that asks the
 * PinnedLoadMoreListener for the next page.
 */
public class PinnedSectionLoadListView extends PullToRefreshListView {

	public PinnedSectionLoadListView(Context context) {
		super(context);
	}

	public PinnedSectionLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PinnedSectionLoadListView(Context context, Mode mode) {
		super(context, mode);
	}

	public PinnedSectionLoadListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
	}

	/**
	 * Like PinnedPullToRefreshListView: no shadow and no padding of the inner list's own.
	 */
	@Override
	protected ListView createListView(Context context, AttributeSet attrs) {
		PinnedLoadMoreListView lv = new PinnedLoadMoreListView(this, context, attrs, android.R.attr.listViewStyle);
		lv.setShadowVisible(false);
		lv.setPadding(0, 0, 0, 0);
		return lv;
	}

	public void setLoadingListener(PinnedLoadMoreListener listener) {
		PinnedLoadMoreListView.setLoadMoreListener((PinnedLoadMoreListView) getRefreshableView(), listener);
	}

	/**
	 * 加载结束: true = 没有更多了, the footer hides; false shows "load more" again.
	 */
	public void setLoadMoreEnabled(boolean noMore) {
		PinnedLoadMoreListView.finishLoading((PinnedLoadMoreListView) getRefreshableView(), noMore);
	}
}
