/*
 * Receives the report list for HistoryListActivity's first group and dismisses the progress dialog
 * on every response. On code 2000 with non-null data, it replaces the children at slot 0 and
 * redraws the adapter.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.MemberReportByDateListResult;
import com.solrono.doctor.ui.activity.report.HistoryListActivity;

public class HistoryListDataListener implements Response.Listener {

    final HistoryListActivity activity;

    public HistoryListDataListener(HistoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleNewReport((MemberReportByDateListResult) response);
    }

    public void handleNewReport(MemberReportByDateListResult result) {
        DialogUtil.dismiss();
        switch (result.code) {
            case 2000:
                if (result.data != null) {
                    if (result.data != null) {
                        // Unlike the per-group listener, this one always writes slot 0. The
                        // group-children list must therefore already hold at least one slot, or
                        // List.set throws IndexOutOfBoundsException.
                        HistoryListActivity.getGroupChildren(activity).set(0, result.data);
                        HistoryListActivity.getListAdapter(activity).notifyDataSetChanged();
                    }
                }
                break;
        }
    }

}
