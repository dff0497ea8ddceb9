/*
 * Gives fragments based on BaseFragment a ScrollTabHolder whose callbacks all do nothing, along
 * with a setter that stores another holder in mScrollTabHolder for subclasses to read. Subclasses
 * override only the callbacks they need.
 */
package com.solrono.doctor.ui.fragment.community;

import android.widget.AbsListView;

import com.solrono.doctor.ui.fragment.BaseFragment;

import unnamed.ScrollTabHolder;

public abstract class ScrollTabHolderFragment extends BaseFragment implements ScrollTabHolder
{

	protected ScrollTabHolder mScrollTabHolder;

	public void setScrollTabHolder(ScrollTabHolder scrollTabHolder)
	{
		mScrollTabHolder = scrollTabHolder;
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
