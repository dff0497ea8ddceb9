/*
 * Handles a string-result response on the community main screen by sending message 2002, the code
 * CommunityMainHandler uses to dismiss the dialog, whatever code came back.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityMainResultListener implements Response.Listener<StringResult> {

	final XYCommunityMainActivity activity;
	
	public CommunityMainResultListener(XYCommunityMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(StringResult response) {
		handleResult(response);
	}

	public void handleResult(StringResult response) {
		if (2000 == response.code) {
		}
		
		XYCommunityMainActivity.getHandler(activity).sendEmptyMessage(2002);
	}

}
