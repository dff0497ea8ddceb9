/*
 * Opens the community detail screen for a tapped community row, passing the row's id and name as
 * the "zone_id" and "zone_name" extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.bean.community.CommunityListViewItemInfo;
import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;

class CommunityItemClickListener implements View.OnClickListener {

    final CommunityListAdapter adapter;
    final CommunityListViewItemInfo info;

    CommunityItemClickListener(CommunityListAdapter adapter, CommunityListViewItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, XYCommunityDetailActivity.class);
        // id and name are read from info at tap time, not when the listener is built, so changes
        // made to that object in between are what gets sent.
        intent.putExtra("zone_id", info.id);
        intent.putExtra("zone_name", info.name);
        adapter.activity.startActivity(intent);
    }
}
