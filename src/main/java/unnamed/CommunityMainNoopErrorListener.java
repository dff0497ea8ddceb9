/*
 * Error listener for community main requests that does nothing, so a failure leaves the dialog,
 * the page number and the list exactly as they were.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityMainNoopErrorListener implements Response.ErrorListener {

	final XYCommunityMainActivity activity;
	
	public CommunityMainNoopErrorListener(XYCommunityMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
