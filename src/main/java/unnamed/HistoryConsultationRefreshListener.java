/*
 * Serves both pull gestures on the consultation list. A pull down first sets the last-updated
 * label to the last_refresh_time string plus the current time, then calls flushUpMore. A pull up
 * calls flushDownMore.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.history.HistoryConsultationListActivity;

/**
 * 执行咨询列表的刷新操作
 */
public class HistoryConsultationRefreshListener implements OnPullUpDownRefreshListener<ListView> {
    final HistoryConsultationListActivity activity;

    public HistoryConsultationRefreshListener(HistoryConsultationListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // 设置上次刷新时间的label
        HistoryConsultationListActivity.getRefreshListView(this.activity).getLoadingLayoutProxy()
                .setLastUpdatedLabel(
                        this.activity.getString(R.string.last_refresh_time)
                                + StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        // The label is set first so it shows the time this refresh began.
        this.activity.flushUpMore();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // A pull up only requests more through flushDownMore and leaves the label as it was.
        this.activity.flushDownMore();
    }
}
