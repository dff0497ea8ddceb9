/*
 * Success callback for member queries that merges one page into the activity's member list. On
 * code 2000, a refresh (listState 0) replaces the list and a load-more (1) appends to it. Any
 * non-null response sends 1000 or 1001 with a hasNext flag and then passes the list to the
 * adapter. Every response, even null, ends with code 2002 to the progress handler.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.community.CommunityMemberListBean;
import com.solrono.doctor.ui.activity.community.MemberListActivity;

// 查询成员回调
public class MemberListResponseListener implements Response.Listener<CommunityMemberListBean> {
    final MemberListActivity activity;

    public MemberListResponseListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommunityMemberListBean response) {
        handleMemberList(response);
    }

    public void handleMemberList(CommunityMemberListBean response) {
        // A failed load-more rolls the page back so that the next load-more asks for the same page
        // again.
        if (response != null && 2000 != response.code && activity.listState != 0) {
            activity.currentPage--; // 加载更多失败时回退页码
        }
        if (response != null) {
            // Example: with pageSize 20, a page of 20 gives true and a page of 13 gives false. A
            // final page of exactly 20 means one more request that returns fewer.
            boolean hasNext =
                    (response.data != null && response.data.dataList != null
                            && response.data.dataList.size() == activity.pageSize);
            /*判断是否还有下一页*/
            Message msg = Message.obtain();
            msg.what = activity.listState == 0
                    ? 1000
                    : 1001;
            msg.obj = hasNext; //true-有下一页；false-没有下一页
            // Any other listState leaves the list unchanged.
            if (2000 == response.code && null != response.data && null != response.data.dataList) {
                if (activity.listState == 0) {
                    MemberListActivity.setMemberList(activity, response.data.dataList);
                }
                else if (activity.listState == 1) {
                    MemberListActivity.getMemberList(activity).addAll(response.data.dataList);
                }
            }
            // The message is sent before setMembers, so its receiver runs after the adapter
            // already holds the new list.
            activity.handler.sendMessage(msg);
            MemberListActivity.getAdapter(activity).setMembers(MemberListActivity.getMemberList(activity));
        }

        // Outside the null check, so the dialog is closed even for a null response.
        MemberListActivity.getProgressHandler(activity).sendEmptyMessage(2002);
    }
}
