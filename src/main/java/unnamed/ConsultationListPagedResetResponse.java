package unnamed;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.solrono.doctor.bean.result.PhoneConsultationListResult;
import com.solrono.doctor.ui.activity.history.HistoryConsultationListActivity;

public class ConsultationListPagedResetResponse implements Response.Listener<PhoneConsultationListResult> {
    final HistoryConsultationListActivity activity;

    public ConsultationListPagedResetResponse(HistoryConsultationListActivity activity)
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
        if (activity.olderPage == 1)
        {
            HistoryConsultationListActivity.getResultList(activity).clear();
            HistoryConsultationListActivity.getDisplayList(activity).clear();
            HistoryConsultationListActivity.getAdapter(activity).setData(HistoryConsultationListActivity.getDisplayList(activity));
            HistoryConsultationListActivity.setOlderCursor(activity, "");
        }
        HistoryConsultationListActivity.setOlderLoading(activity, false);
        // 刷新完成
        HistoryConsultationListActivity.getRefreshListView(activity).f();
        if (2000 == response.code)
        {
            if ((response.data.dataList == null) || (response.data.dataList.size() < HistoryConsultationListActivity.getOlderResetPageSize(activity)))
            {
                HistoryConsultationListActivity.setOlderNoMore(activity, true);
            }
            if ((response.data.dataList != null) && (response.data.dataList.size() > 0))
            {
                HistoryConsultationListActivity.addOlderResults(activity, response.data.dataList);
                HistoryConsultationListActivity.rebuildDisplayList(activity);
                HistoryConsultationListActivity.getAdapter(activity).setData(HistoryConsultationListActivity.getDisplayList(activity));
            }
            if ((response.data.dataList == null) || (response.data.dataList.size() == 0))
            {
                activity.loadMoreNewer();
            }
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
        DialogUtil.dismissLoading();
    }
}
