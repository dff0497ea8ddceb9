/*
 * Applies a consultation list response for the downpage direction without clearing what is shown.
 * When downpage is 1 only lastDate is reset. A code of 2000 appends the returned items through
 * appendOlderItemsOf, rebuilds the display list and sets flushdown on a short page. It then sets
 * the refresh view's pull mode from isNoMoreAtEnd and isNoMoreAtStart. An empty page makes no
 * further request from here.
 */
package unnamed;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;
import com.solrono.doctor.ui.activity.history.HistoryConsultationListActivity;

public class ConsultationListResponse implements Response.Listener<PhoneConsultationListResult> {
    final HistoryConsultationListActivity activity;

    public ConsultationListResponse(HistoryConsultationListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(PhoneConsultationListResult response)
    {
        handleResult(response);
    }

    public void handleResult(PhoneConsultationListResult response)
    {
        // Existing rows stay; only lastDate restarts for the first page.
        if (this.activity.downpage == 1)
            HistoryConsultationListActivity.setLastDate(this.activity, "");
        // Released before the code check, so every response ends the newer load and the animation.
        HistoryConsultationListActivity.setNewerLoading(this.activity, false);
        // 刷新完成
        HistoryConsultationListActivity.getRefreshListView(this.activity).onRefreshComplete();
        if (2000 == response.code)
        {
            // Short page check against getPageSize: with 10 per page, 4 items set flushdown and 10
            // leave it; a null list also sets it.
            if ((response.data.dataList == null)
                    || (response.data.dataList.size() < HistoryConsultationListActivity
                            .getPageSize(this.activity)))
                HistoryConsultationListActivity.setFlushdown(this.activity, true);
            // An empty or null list skips the append, so the adapter is not reset for no change.
            if ((response.data.dataList != null)
                    && (response.data.dataList.size() > 0))
            {
                HistoryConsultationListActivity.appendOlderItemsOf(this.activity,
                        response.data.dataList);
                HistoryConsultationListActivity.rebuildDisplayList(this.activity);
                HistoryConsultationListActivity.getAdapter(this.activity).setItems(
                        HistoryConsultationListActivity.getDisplayList(this.activity));
            }
            // DISABLED when both ends are done, PULL_FROM_START when only the end is,
            // PULL_FROM_END when only the start is, otherwise BOTH.
            if (HistoryConsultationListActivity.isNoMoreAtEnd(this.activity))
                if (HistoryConsultationListActivity.isNoMoreAtStart(this.activity))
                    HistoryConsultationListActivity.getRefreshListView(this.activity).setMode(
                            PullToRefreshBase.Mode.DISABLED);
                else
                    HistoryConsultationListActivity.getRefreshListView(this.activity).setMode(
                            PullToRefreshBase.Mode.PULL_FROM_START);
            else
            {
                if (HistoryConsultationListActivity.isNoMoreAtStart(this.activity))
                    HistoryConsultationListActivity.getRefreshListView(this.activity).setMode(
                            PullToRefreshBase.Mode.PULL_FROM_END);
                else
                    HistoryConsultationListActivity.getRefreshListView(this.activity).setMode(
                            PullToRefreshBase.Mode.BOTH);
            }
        }
        // Runs for any response code, inside or outside the 2000 branch.
        DialogUtil.dismissLoading();
    }
}
