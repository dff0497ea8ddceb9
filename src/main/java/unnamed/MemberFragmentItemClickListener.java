/*
 * Opens IMActivity for a tapped member. It first stores the row position as the fragment's
 * selected position. It then starts the activity for a result with request code 1002, passing the
 * member's ids, name and avatar URL, the zone id and name, and the logged-in user's id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.CommunityMemberListItem;
import com.solrono.doctor.ui.activity.community.IMActivity;
import com.solrono.doctor.ui.fragment.community.MemberFragment;

class MemberFragmentItemClickListener implements View.OnClickListener
{
    final MemberFragmentListAdapter adapter;
    final int position;
    final CommunityMemberListItem item;

    MemberFragmentItemClickListener(MemberFragmentListAdapter adapter, int position, CommunityMemberListItem item){
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // The position is stored before launching, so the fragment already holds it when the
        // result returns.
        MemberFragment.setSelectedPosition(adapter.fragment, position);
        Intent intent = new Intent(adapter.fragment.getActivity(), IMActivity.class);
        intent.putExtra("userId", item.userId);
        intent.putExtra("voipId", item.voipAccount);
        intent.putExtra("userName", item.memberName);
        intent.putExtra("userHeadUrl", item.headUrl);
        // The zone id goes out under the key circleId.
        intent.putExtra("circleId", MemberFragment.getZoneId(adapter.fragment));
        intent.putExtra("doctorId", DoctorApplication.getLoginUserId());
        intent.putExtra("communityName", MemberFragment.getZoneName(adapter.fragment));
        // Request code 1002 marks this launch when the fragment's onActivityResult runs.
        adapter.fragment.startActivityForResult(intent, 1002);
    }
}
