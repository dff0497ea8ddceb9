/*
 * Handles a failed broadcast list request. It hides the loading dialog and sends the fragment's
 * handler 1000 after a refresh or 1001 after a load-more.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.fragment.community.BroadcastFragment;

public class BroadcastErrorListener implements Response.ErrorListener {

	final BroadcastFragment fragment;
	
	public BroadcastErrorListener(BroadcastFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismissLoading();
		Message msg = Message.obtain();
		msg.what = (fragment.flushState == 0) ? 1000 : 1001;
		// The obj is true only after a failed load-more.
		msg.obj = (fragment.flushState != 0);
		fragment.handler.sendMessage(msg);
		// Only load-more raised pageIndex, so only load-more gives it back.
		if (fragment.flushState != 0) {
			fragment.pageIndex --;
		}
	}

}
