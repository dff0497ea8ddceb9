/*
 * Applies one page of broadcasts from Volley to the fragment. On code 2000 it replaces the list on
 * refresh (flushState 0) or appends to it on load-more (flushState 1). It then sends the handler
 * 1000 or 1001 with a more-pages flag, notifies the adapter, and posts 2002 to hide loading, even
 * when the result is null.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityBroadcastListBean;
import com.solrono.doctor.ui.fragment.community.BroadcastFragment;

public class BroadcastResponseListener implements
		Response.Listener<CommunityBroadcastListBean> {

	final BroadcastFragment fragment;
	
	public BroadcastResponseListener(BroadcastFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResponse(CommunityBroadcastListBean response) {
		handleResult(response);
	}
	
	public void handleResult(CommunityBroadcastListBean resultBean) {
		// a failed load-more gives its page back
		if ((resultBean == null || 2000 != resultBean.code) && fragment.flushState != 0) {
			fragment.pageIndex --;
		}
		if (resultBean != null) {
			// A full page means more may follow: with pageSize 20, 20 items give true and 5 give
			// false; a null list gives false.
			boolean canLoadMore = resultBean.data != null && resultBean.data.dataList != null
					&& resultBean.data.dataList.size() == fragment.pageSize;
			Message msg = Message.obtain();
			msg.what = (fragment.flushState == 0) ? 1000 : 1001;
			msg.obj = canLoadMore;
			// For any other code the finish message is still sent and the adapter notified, with
			// the list left unchanged.
			if (2000 == resultBean.code) {
				if (resultBean.data != null && resultBean.data.dataList != null) {
					if (fragment.flushState == 0) {
						BroadcastFragment.setBroadcasts(fragment, resultBean.data.dataList);
					} else if (fragment.flushState == 1) {
						BroadcastFragment.getBroadcasts(fragment).addAll(resultBean.data.dataList);
					}
				}
			}
			fragment.handler.sendMessage(msg);
			BroadcastFragment.getAdapter(fragment).notifyDataSetChanged();
		}
		BroadcastFragment.getHandler(fragment).sendEmptyMessage(2002);
	}
}
