/*
 * Provides the same no-op ScrollTabHolder base as ScrollTabHolderFragment, built on
 * BasePullToFlushFragment instead. ArticleFragment, BroadcastFragment and MemberFragment extend
 * it, override setLoading and onScrollBottom, and forward their list scroll events to the holder
 * stored by setScrollTabHolder.
 */
package com.solrono.doctor.ui.fragment.community;

import android.widget.AbsListView;

import com.solrono.doctor.ui.fragment.BasePullToFlushFragment;

import unnamed.ScrollTabHolder;

public abstract class ScrollTabPullToFlushHolderFragment extends BasePullToFlushFragment implements ScrollTabHolder
{

	/**
	 * Stays null until setScrollTabHolder is called, which is why the subclasses test it before
	 * forwarding.
	 */
	protected ScrollTabHolder scrollTabHolder;

	public void setScrollTabHolder(ScrollTabHolder scrollTabHolder)
	{
		this.scrollTabHolder = scrollTabHolder;
	}

	@Override
	public void onScroll2(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount, int pagePosition)
	{
	}

	@Override
	public void onScrollStateChanged2(AbsListView view, int scrollState)
	{
	}

	@Override
	public void setLoading(boolean loading)
	{
	}

	@Override
	public void onItemPosition(int position)
	{
	}

	@Override
	public void onScrollBottom()
	{
	}

}
