/*
 * Opens the chat screen for a tapped community member. It passes the member's ids, name and
 * avatar, the adapter's circle id and community name, and the logged-in user's id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.CommunityMemberListItem;
import com.solrono.doctor.ui.activity.community.IMActivity;

class MemberItemClickListener implements View.OnClickListener
{
    final MemberListAdapter adapter;
    
    final CommunityMemberListItem member;
    
    final int position;
    
    MemberItemClickListener(final MemberListAdapter adapter, final CommunityMemberListItem member,
        final int position)
    {
        this.adapter = adapter;
        this.member = member;
        this.position = position;
    }
    
    @Override
    public void onClick(final View v)
    {
        Intent intent = new Intent(adapter.activity, IMActivity.class);
        intent.putExtra("userId", member.userId);
        intent.putExtra("voipId", member.voipAccount);
        intent.putExtra("userName", member.memberName);
        intent.putExtra("userHeadUrl", member.headUrl);
        intent.putExtra("circleId", adapter.circleId);
        
        intent.putExtra("doctorId", DoctorApplication.getLoginUserId());
        intent.putExtra("communityName", adapter.communityName);
        // Stored before the launch so getSelectedPosition can report this row once the launched
        // screen finishes. The result reaches the activity under request code 1000.
        adapter.selectedPosition = position;
        adapter.activity.startActivityForResult(intent, 1000);
    }
}
