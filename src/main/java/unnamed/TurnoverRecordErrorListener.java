/*
 * Handles a failed turnover record request. It shows a retry toast on the host activity, hides the
 * loading dialog, and sends the fragment's handler 1000 after a refresh or 1001 after a load-more.
 * A failed load-more also takes back its page.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.TurnoverRecordFragment;

public class TurnoverRecordErrorListener implements Response.ErrorListener {

	final TurnoverRecordFragment fragment;
	
	public TurnoverRecordErrorListener(TurnoverRecordFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showShortToast(TurnoverRecordFragment.getHostActivityOf(fragment),
				R.string.connecting_fail_retry);
		DialogUtil.dismissLoading();
		Message msg = Message.obtain();
		msg.what = (fragment.flushState == 0) ? 1000 : 1001;
		// The obj is true only after a failed load-more, false after a failed refresh.
		msg.obj = (fragment.flushState != 0);
		fragment.handler.sendMessage(msg);
		// Only load-more raised pageIndex, so the page is given back only then.
		if (fragment.flushState != 0) {
			fragment.pageIndex --;
		}
	}

}
