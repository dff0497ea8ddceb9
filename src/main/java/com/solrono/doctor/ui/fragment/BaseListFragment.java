/*
 * Abstract list fragment base. It holds paging state for subclasses: a page index starting at 1, a
 * page size of 15, and loading and no-more-data flags. It also reports page start and end to Umeng
 * analytics under pageName.
 */
package com.solrono.doctor.ui.fragment;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseListFragment extends Fragment {

	/**
	 * Stays null unless setPageName is called before onResume, and that value goes straight to
	 * MobclickAgent.
	 */
	private String pageName = null;
	
	public int           pageIndex   = 1;
	public int           pageSize    = 15;
	public boolean       loading      = false;
	public boolean       noMoreData  = false;
	
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart(pageName);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageEnd(pageName);
	}
	
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	
	/**加载数据*/
	public abstract void loadData();
	
	/**加载更多*/
	public abstract void loadMore();
	
}
