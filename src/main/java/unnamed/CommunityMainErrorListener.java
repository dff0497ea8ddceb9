/*
 * On a failed list request, closes the dialog and tells the activity's handler which kind of load
 * failed: 1000 for refresh and 1001 for load more.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityMainErrorListener implements Response.ErrorListener {

	final XYCommunityMainActivity activity;
	
	public CommunityMainErrorListener(XYCommunityMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		DialogUtil.dismiss();
		Message msg = Message.obtain();
		msg.what = activity.listState == 0 ? 1000 : 1001;
		// Carries true only when load more failed, in the same slot the response listener uses for
		// its hasMore flag.
		msg.obj = activity.listState != 0;
		activity.handler.sendMessage(msg);
		if (activity.listState != 0) {
			activity.currentPage --;
		}
	}

}
