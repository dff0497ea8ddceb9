/*
 * Handles a member list response. On code 2000 with a list, it replaces the fragment's members
 * when flushState is 0 or appends them when flushState is 1. It then tells the fragment's handler
 * the mode (1000 or 1001) and whether a full page came back, and refreshes the adapter. Last, it
 * sends 2002 to the handler from getHandler.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityMemberListBean;
import com.solrono.doctor.ui.fragment.community.MemberFragment;

public class MemberResponseListener implements Response.Listener
{
    final MemberFragment fragment;

    public MemberResponseListener(MemberFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleMemberList((CommunityMemberListBean)response);
    }

    public void handleMemberList(CommunityMemberListBean bean)
    {
        // A code other than 2000 while flushState is nonzero moves pageIndex back by one.
        if (bean != null && 2000 != bean.code) {
            if (fragment.flushState != 0) {
                fragment.pageIndex--;
            }
        }
        if (bean != null) {
            // A full page signals more data. Example: with pageSize 20, 20 rows give true and 12
            // rows give false. bean.data must not be null here.
            boolean moreFlag = bean.data.dataList != null && bean.data.dataList.size() == fragment.pageSize;
            Message msg = Message.obtain();
            msg.what = fragment.flushState == 0? 1000 : 1001;
            msg.obj = moreFlag;
            if (2000 == bean.code && bean.data.dataList != null) {
                if (fragment.flushState == 0) {
                    MemberFragment.setMembers(fragment, bean.data.dataList);
                } else if (fragment.flushState == 1) {
                    MemberFragment.getMembers(fragment).addAll(bean.data.dataList);
                }
            }
            fragment.handler.sendMessage(msg);
            MemberFragment.getAdapter(fragment).notifyDataSetChanged();
        }
        // This runs even when bean is null, so 2002 follows every response.
        MemberFragment.getHandler(fragment).sendEmptyMessage(2002);
    }
}
