/*
 * Plain holder for one community row's views plus a back-reference to its CommunityListAdapter.
 * Nothing here looks the views up, so they stay null until a caller assigns them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CommunityViewHolder {

    RelativeLayout itemLayout;
    TextView titleView;
    TextView addressView;
    TextView timeView;
    ImageView avatarView;
    TextView statusView;
    ImageView arrowView;

    final CommunityListAdapter adapter;

    CommunityViewHolder(CommunityListAdapter adapter) {
        this.adapter = adapter;
    }
}
