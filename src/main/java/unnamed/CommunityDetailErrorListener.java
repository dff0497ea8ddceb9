package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;

public class CommunityDetailErrorListener implements Response.ErrorListener {

	final XYCommunityDetailActivity activity;
	
	public CommunityDetailErrorListener(XYCommunityDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Detail-screen request errors are swallowed: no toast and no handler message.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
