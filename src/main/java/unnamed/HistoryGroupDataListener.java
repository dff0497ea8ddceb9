/*
 * Receives the report list for one month group of HistoryListActivity, requested when that group
 * was clicked. The progress dialog is dismissed first on every response. On code 2000 with
 * non-null data, the list is stored in the group-children slot given by groupIndex and the list
 * adapter is told to redraw.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.MemberReportByDateListResult;
import com.solrono.doctor.ui.activity.report.HistoryListActivity;

class HistoryGroupDataListener implements Response.Listener {

    final HistoryListGroupClickListener owner;
    /**
     * Position of the group this response fills. It is fixed per listener instance when the
     * request is made, so clicks on other groups do not change where this result goes.
     */
    final int groupIndex;

    HistoryGroupDataListener(HistoryListGroupClickListener owner, int groupIndex) {
        this.owner = owner;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onResponse(Object response) {
        handleReportList((MemberReportByDateListResult) response);
    }

    public void handleReportList(MemberReportByDateListResult result) {
        DialogUtil.dismiss();
        // Other codes leave the slot unchanged, so the group keeps the empty list set before the
        // request.
        switch (result.code) {
            case 2000:
                if (result.data != null) {
                    if (result.data != null) {
                        HistoryListActivity.getGroupChildren(owner.activity).set(groupIndex, result.data);
                        HistoryListActivity.getListAdapter(owner.activity).notifyDataSetChanged();
                    }
                }
                break;
        }
    }

}
