/*
 * Handles a failed message-list request for the advisory fragment: it shows a retry toast,
 * dismisses the progress dialog and sends a completion message to the fragment's handler.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.fragment.MessageAdvisoryFragment;

public class MessageAdvisoryErrorListener implements Response.ErrorListener {
	final MessageAdvisoryFragment fragment;
	public MessageAdvisoryErrorListener(MessageAdvisoryFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		ToastUtil.showShortToast(MessageAdvisoryFragment.getHostActivity(this.fragment), R.string.connecting_fail_retry);
		DialogUtil.dismissProgressDialog();
		Message msg = Message.obtain();
		// flushState 0 sends what 1000 with obj false; any other value sends 1001 with obj true
		// and then moves pageIndex back one, so the next request asks for the same page again.
		msg.what =this.fragment.flushState == 0 ? 1000 : 1001;
		msg.obj = this.fragment.flushState == 0 ? false : true;
		this.fragment.handler.sendMessage(msg);
		if (this.fragment.flushState!=0) --this.fragment.pageIndex;
	}

}
