/*
 * Click handler that simply finishes the community detail activity, so the view it is attached to
 * acts as a close button.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;

public class CommunityDetailCloseListener implements View.OnClickListener {

	final XYCommunityDetailActivity activity;
	
	public CommunityDetailCloseListener(XYCommunityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
