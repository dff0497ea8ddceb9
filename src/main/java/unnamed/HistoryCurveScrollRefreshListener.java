package unnamed;

import android.widget.HorizontalScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.activity.report.HistoryCurveActivity;

/**
 * Pull-to-refresh callback for the curve's horizontal scroller. A pull loads the next (older) page.
 */
public class HistoryCurveScrollRefreshListener implements PullRefreshListener<HorizontalScrollView>  {

    final HistoryCurveActivity activity;

    public HistoryCurveScrollRefreshListener(HistoryCurveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<HorizontalScrollView> refreshView) {
        activity.loadMore();
    }

}
