/*
 * Opens the add-broadcast screen when the bound view is clicked. It passes the fragment's group
 * chat id and the zone id taken from the host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.community.AddBroadcastActivity;
import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;
import com.solrono.doctor.ui.fragment.community.BroadcastFragment;

public class BroadcastAddClickListener implements View.OnClickListener {

	final BroadcastFragment fragment;
	
	public BroadcastAddClickListener(BroadcastFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), AddBroadcastActivity.class);
		intent.putExtra("group_chat_id", BroadcastFragment.getZoneChatId(fragment));
		// The host is cast to XYCommunityDetailActivity, so the fragment must sit in that
		// activity; any other host makes this cast throw ClassCastException.
		intent.putExtra("zone_id", XYCommunityDetailActivity.getZoneId((XYCommunityDetailActivity) fragment.getActivity()));
		fragment.startActivity(intent);
	}

}
