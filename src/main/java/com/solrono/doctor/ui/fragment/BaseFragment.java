/*
 * Fragment base that reports page start and end to Umeng analytics in onResume and onPause under
 * pageName. When it becomes visible to the user and firstLoad is true, it calls the empty,
 * overridable loadData.
 */
package com.solrono.doctor.ui.fragment;

import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {

	/**
	 * Defaults to the runtime subclass's simple name, so subclasses get a distinct page name
	 * unless they call setPageName.
	 */
	private String pageName = this.getClass().getSimpleName();
	//Fragment第一次布局事件,用于可见时查询数据
	protected boolean firstLoad = true;
	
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
	
	public void setFirstLoad(boolean firstLoad){
		this.firstLoad = firstLoad;
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
		// Nothing here clears firstLoad. Each visible hint therefore calls loadData until
		// setFirstLoad(false) is called.
		if(isVisibleToUser && firstLoad){
			loadData();
		}
	}
	
	
	/**
	 * 加载数据
	 */
	public void loadData(){
		
	}
	
}
