/*
 * On a load-more event, switches the index activity into append mode (listState 1), advances
 * currentPage and requests that page.
 */
package unnamed;

import com.solrono.doctor.ui.activity.report.HealthRecordIndexActivity;

public class HealthRecordIndexLoadMoreListener implements PinnedLoadMoreListener {

    final HealthRecordIndexActivity activity;

    public HealthRecordIndexLoadMoreListener(HealthRecordIndexActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onLoadMore() {
        activity.listState = 1;
        ++activity.currentPage;
        HealthRecordIndexActivity.requestRecords(activity);
    }

}
