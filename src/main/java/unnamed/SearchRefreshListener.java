/*
 * Pull-to-refresh handler for the search list. It sets the activity's listState and currentPage,
 * then reloads, and SearchResultListener later reads listState to decide whether to replace the
 * list or add to it.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.activity.user.BelongHospitalSearchActivity;

public class SearchRefreshListener implements OnPullUpDownRefreshListener<ListView> {
    final BelongHospitalSearchActivity activity;

    public SearchRefreshListener(final BelongHospitalSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Pulling down starts again: state 0 and page 1, so the reply replaces the list.
     */
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.listState = 0;
        this.activity.currentPage = 1;
        BelongHospitalSearchActivity.loadData(this.activity);
    }

    /**
     * Pulling up loads the next page, for example from page 2 to page 3, with state 1 so the reply
     * is added to the end.
     */
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.listState = 1;
        final BelongHospitalSearchActivity activity = this.activity;
        ++activity.currentPage;
        BelongHospitalSearchActivity.loadData(this.activity);
    }
}
