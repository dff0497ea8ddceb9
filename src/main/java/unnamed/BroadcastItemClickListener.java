/*
 * Opens the broadcast detail screen for one row, sending only the broadcast text under the
 * main_txt key; no id or zone is passed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.bean.community.CommunityBroadcastListItem;
import com.solrono.doctor.ui.activity.community.BroadcastDetailsActivity;

class BroadcastItemClickListener implements View.OnClickListener {

	final BroadcastListAdapter adapter;
	/**
	 * Captured at bind time, so a click carries the text the row showed when it was bound.
	 */
	final CommunityBroadcastListItem item;
	
	BroadcastItemClickListener(BroadcastListAdapter adapter, CommunityBroadcastListItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(
				adapter.fragment.getActivity(),
				BroadcastDetailsActivity.class);
		intent.putExtra("main_txt", item.broadcastContent);
		adapter.fragment.startActivity(intent);
	}

}
