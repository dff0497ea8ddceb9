/*
 * Load-more hook that sets listState to 1 and raises currentPage before querying, so
 * MemberListResponseListener appends the results. A failed load rolls the page back.
 */
package unnamed;

import com.solrono.doctor.ui.activity.community.MemberListActivity;

public class MemberListLoadMoreListener implements LoadMoreListener {
    final MemberListActivity activity;

    public MemberListLoadMoreListener(MemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.listState = 1;
        activity.currentPage++;
        DialogUtil.showProgressDialog(activity);
        MemberListActivity.queryMembers(activity);
    }
}
