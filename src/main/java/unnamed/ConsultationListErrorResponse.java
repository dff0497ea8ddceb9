/*
 * Handles a failed history consultation list request that pages with downpage. It calls
 * DialogUtil.dismissLoading, steps downpage back by one, clears the newer-loading flag and ends
 * the pull-to-refresh animation.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.history.HistoryConsultationListActivity;

public class ConsultationListErrorResponse implements Response.ErrorListener {
    final HistoryConsultationListActivity activity;

    public ConsultationListErrorResponse(HistoryConsultationListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        DialogUtil.dismissLoading();
        // The guard keeps downpage at 1 or more, so downpage 3 becomes 2 while 1 stays 1.
        if (this.activity.downpage > 1)
        {
            this.activity.downpage--;
        }
        HistoryConsultationListActivity.setNewerLoading(this.activity, false);
        // 刷新完成
        HistoryConsultationListActivity.getRefreshListView(this.activity).onRefreshComplete();
    }
}
