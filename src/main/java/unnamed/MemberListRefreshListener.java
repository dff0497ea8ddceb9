/*
 * Pull-to-refresh hook that sets listState 0 and currentPage 1 before querying.
 * MemberListResponseListener then replaces the member list instead of appending, and a failure
 * does not roll the page back.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.activity.community.MemberListActivity;

public class MemberListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MemberListActivity activity;

    public MemberListRefreshListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.listState = 0;
        activity.currentPage = 1;
        DialogUtil.showProgressDialog(activity);
        MemberListActivity.queryMembers(activity);
    }
}
