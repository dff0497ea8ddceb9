/*
 * Click handler that opens MemberListActivity for the fragment's zone, passing the zone id under
 * the key zone_id. It starts the activity without asking for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.community.MemberListActivity;
import com.solrono.doctor.ui.fragment.community.MemberFragment;

public class MemberListClickListener implements View.OnClickListener
{
    final MemberFragment fragment;

    public MemberListClickListener(MemberFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(fragment.getActivity(), MemberListActivity.class);
        intent.putExtra("zone_id", MemberFragment.getZoneId(fragment));
        fragment.startActivity(intent);
    }
}
