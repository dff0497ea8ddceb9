package com.solrono.doctor.ui.view.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.SideSlideListView;

import unnamed.LoadMoreListener;

/**
 * RefreshLoadListView whose inner list is a SideSlideListView (rows slide open to show their
 * buttons). Its "load more" footer asks for the next page when the list stops at its end or the
 * footer is tapped.
 */
public class SideSlideRefreshLoadListView extends RefreshLoadListView {

	/**
	 * Load-more listener in the form ServiceBagMainActivity passes.
	 */
	public interface OnLoadingListener {
		public void onRefresh();
	}

	/**
	 * The inner list. Set by createListView during the base constructor, so it has no initializer
	 * here (one would clear it again).
	 */
	public SideSlideListView nativeListView;

	private LoadMoreListener loadMoreListener = null;
	private OnLoadingListener loadingListener = null;
	/** true while a page loads or when there are no more pages: no new load starts **/
	private boolean loading = false;
	private View footerView;
	private TextView loadMoreText;
	private LinearLayout loadingLayout;

	public SideSlideRefreshLoadListView(Context context) {
		super(context);
		initFooter(context);
	}

	public SideSlideRefreshLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	public SideSlideRefreshLoadListView(Context context, Mode mode) {
		super(context, mode);
		initFooter(context);
	}

	public SideSlideRefreshLoadListView(Context context, Mode mode, AnimationStyle style) {
		super(context, mode, style);
		initFooter(context);
	}

	@Override
	protected ListView createListView(Context context, AttributeSet attrs) {
		nativeListView = new SideSlideListView(context, attrs, android.R.attr.listViewStyle);
		return nativeListView;
	}

	/**
	 * The footer is added before any adapter is set; both its parts stay hidden until a page has
	 * loaded.
	 */
	private void initFooter(Context context) {
		footerView = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_footer, null);
		loadMoreText = (TextView) footerView.findViewById(R.id.txt_load_more);
		loadingLayout = (LinearLayout) footerView.findViewById(R.id.layout_loading);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoading();
			}
		});
		showFooter(false, false);
		nativeListView.addFooterView(footerView, null, false);
		// Called when scrolling stops with the last row in view.
		setOnLastItemVisibleListener(new OnLastItemVisibleListener() {
			@Override
			public void onLastItemVisible() {
				startLoading();
			}
		});
	}

	private void showFooter(boolean loadMoreVisible, boolean loadingVisible) {
		loadMoreText.setVisibility(loadMoreVisible ? View.VISIBLE : View.GONE);
		loadingLayout.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
	}

	private void startLoading() {
		if (!loading && (loadMoreListener != null || loadingListener != null)) {
			loading = true;
			showFooter(false, true);
			if (loadMoreListener != null) {
				loadMoreListener.onLoadMore();
			}
			if (loadingListener != null) {
				loadingListener.onRefresh();
			}
		}
	}

	@Override
	public void setLoadingListener(LoadMoreListener listener) {
		loadMoreListener = listener;
	}

	public void setLoadingListener(OnLoadingListener listener) {
		loadingListener = listener;
	}

	/**
	 * 加载结束: true = 没有更多了, the footer hides and no more loads start; false shows "load more"
	 * again.
	 */
	@Override
	public void setLoadMoreEnabled(boolean noMore) {
		loading = noMore;
		showFooter(!noMore, false);
	}
}
