/*
 * Load-more callback that switches the record screen to append mode, advances currentPage, and
 * requests that page; the error and response listeners step the page back on failure.
 */
package unnamed;

import com.solrono.doctor.ui.activity.wallet.MentionCashRecordActivity;

public class MentionCashRecordLoadMoreListener implements PinnedLoadMoreListener {
    final MentionCashRecordActivity activity;

    public MentionCashRecordLoadMoreListener(MentionCashRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadMode = 1;
        activity.currentPage++;
        MentionCashRecordActivity.loadRecords(activity);
    }
}
