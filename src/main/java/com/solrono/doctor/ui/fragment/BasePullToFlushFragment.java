/*
 * Fragment base for pull-to-flush lists. sendFlushMessage posts a refresh or load-more message,
 * with a reset-page flag in obj, to a Handler whose callback is a PullFlushMessageHandler bound to
 * this fragment.
 */
package com.solrono.doctor.ui.fragment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.R;

import unnamed.PullFlushMessageHandler;
import unnamed.PullToFlushHelper;

public class BasePullToFlushFragment extends BaseFragment {
	public PullToFlushHelper flushHelper = null;
	public int  pageIndex  = 1;
	public int  pageSize   = 20;
	
	public final int refreshMessage   = 1000;
	public final int loadMoreMessage  = 1001;
	public int        flushState       = 0;
	
	public final int modeDefault      = 0;
	public final int modeRefresh      = 1;
	
	public Handler handler = new Handler(new PullFlushMessageHandler(this));

	@Override
	public void onAttach(Activity activity) {
		// When attached, the resource page size replaces the field's initial 20.
		pageSize = getResources().getInteger(R.integer.default_page_size);
		
		super.onAttach(activity);
	}
	
	public void sendFlushMessage(int mode, boolean resetPage) {
		
		Message message = handler.obtainMessage();
		
		// Any mode other than modeRefresh, including modeDefault, posts loadMoreMessage.
		if(mode == modeRefresh) {
			message.what = refreshMessage;
		} else {
			message.what = loadMoreMessage;
		}
		// The boolean is autoboxed into a Boolean for obj.
		message.obj  = resetPage;
		
		handler.sendMessage(message);
	}
}
