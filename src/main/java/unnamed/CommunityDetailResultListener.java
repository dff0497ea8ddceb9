/*
 * Listens for a string-result response on the community detail screen. Whatever code it carries,
 * it only sends message 2002 to the activity's handler; the response body is not used.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;

public class CommunityDetailResultListener implements Response.Listener<StringResult> {

	final XYCommunityDetailActivity activity;
	
	public CommunityDetailResultListener(XYCommunityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(StringResult response) {
		handleResult(response);
	}

	public void handleResult(StringResult response) {
		if (2000 == response.code) {
		}
		
		XYCommunityDetailActivity.getHandler(activity).sendEmptyMessage(2002);
	}

}
