/*
 * Applies a consultation list response for the uppage direction without emptying the list first.
 * When uppage is 1 it resets only firstdate. A code of 2000 merges the returned items through
 * insertNewerItemsOf, rebuilds the display list and sets flushup on a short page. It then picks
 * the pull mode from isNoMoreAtEnd and isNoMoreAtStart. An empty page sets no further request
 * going here.
 */
package unnamed;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;
import com.solrono.doctor.ui.activity.history.HistoryConsultationListActivity;

public class ConsultationListPagedResponse implements Response.Listener<PhoneConsultationListResult> {
    final HistoryConsultationListActivity activity;

    public ConsultationListPagedResponse(HistoryConsultationListActivity activity)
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
        // Items already shown are kept; only firstdate starts again for the first page.
        if (activity.uppage == 1)
        {
            HistoryConsultationListActivity.setFirstdate(activity, "");
        }
        // Done before the code check, so any answer clears the older-loading flag and ends the
        // animation.
        HistoryConsultationListActivity.setOlderLoading(activity, false);
        // 刷新完成
        HistoryConsultationListActivity.getRefreshListView(activity).onRefreshComplete();
        if (2000 == response.code)
        {
            // Compared against readPageSize: with 15 per page, 9 items set flushup, 15 leave it
            // unset, and a null list sets it.
            if ((response.data.dataList == null) || (response.data.dataList.size() < HistoryConsultationListActivity.readPageSize(activity)))
            {
                HistoryConsultationListActivity.setFlushup(activity, true);
            }
            // The null and size check lets an empty 2000 answer skip the merge and the adapter
            // update.
            if ((response.data.dataList != null) && (response.data.dataList.size() > 0))
            {
                HistoryConsultationListActivity.insertNewerItemsOf(activity, response.data.dataList);
                HistoryConsultationListActivity.rebuildDisplayList(activity);
                HistoryConsultationListActivity.getAdapter(activity).setItems(HistoryConsultationListActivity.getDisplayList(activity));
            }
            // DISABLED when both ends are done, PULL_FROM_START when only the end is,
            // PULL_FROM_END when only the start is, otherwise BOTH.
            if (HistoryConsultationListActivity.isNoMoreAtEnd(activity))
                if (HistoryConsultationListActivity.isNoMoreAtStart(activity))
                    HistoryConsultationListActivity.getRefreshListView(activity)
                            .setMode(Mode.DISABLED);
                else
                    HistoryConsultationListActivity.getRefreshListView(activity)
                            .setMode(Mode.PULL_FROM_START);
            else
            {
                if (HistoryConsultationListActivity.isNoMoreAtStart(activity))
                    HistoryConsultationListActivity.getRefreshListView(activity)
                            .setMode(Mode.PULL_FROM_END);
                else
                    HistoryConsultationListActivity.getRefreshListView(activity).setMode(
                            Mode.BOTH);
            }
        }
        // Runs for every response code.
        DialogUtil.dismissLoading();
    }
}
