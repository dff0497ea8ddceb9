/*
 * Handles a failed request on the community detail screen by sending message 2002 to the
 * activity's handler and showing a short retry toast; the error itself is not inspected.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;

public class CommunityDetailErrorListener implements Response.ErrorListener {

	final XYCommunityDetailActivity activity;
	
	public CommunityDetailErrorListener(XYCommunityDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Detail-screen request errors hide the progress dialog and show the retry toast.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		XYCommunityDetailActivity.getHandler(activity).sendEmptyMessage(2002);
		ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
	}

}
