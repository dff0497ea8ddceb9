/*
 * Handles a failed history consultation list request that pages with uppage. It calls
 * DialogUtil.dismissLoading, steps uppage back by one, clears the older-loading flag and ends the
 * pull-to-refresh animation.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.history.HistoryConsultationListActivity;

public class ConsultationListPagedErrorResponse implements Response.ErrorListener {
    final HistoryConsultationListActivity activity;

    public ConsultationListPagedErrorResponse(HistoryConsultationListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        DialogUtil.dismissLoading();
        // The guard keeps uppage at 1 or more, so uppage 4 becomes 3 while 1 stays 1.
        if (activity.uppage > 1)
        {
            activity.uppage--;
        }
        HistoryConsultationListActivity.setOlderLoading(activity, false);
        // 刷新完成
        HistoryConsultationListActivity.getRefreshListView(activity).onRefreshComplete();
    }
}
