/*
 * Fragment base holding a pull-to-refresh list and a Handler whose callback is a
 * RefreshMessageHandler bound to this fragment. requestRefresh posts an empty message with what 0
 * to that handler.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.os.Handler;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import unnamed.RefreshMessageHandler;

public class BaseRefreshFragment extends BaseFragment {
	public PullToRefreshListView listView = null;
	public Handler               handler  = new Handler(new RefreshMessageHandler(this));
	
	@Override
	public void onAttach(Activity activity) {
		
		super.onAttach(activity);
	}
	
	public void requestRefresh() {
		// The message is handled later on the Handler's looper, not inside this call.
		this.handler.sendEmptyMessage(0);
	}
}
