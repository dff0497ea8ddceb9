/*
 * Click handler that finishes the community main activity, so the view it is attached to acts as a
 * close button.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.community.XYCommunityMainActivity;

public class CommunityMainCloseListener implements View.OnClickListener {
	
	final XYCommunityMainActivity activity;
	
	public CommunityMainCloseListener(XYCommunityMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
