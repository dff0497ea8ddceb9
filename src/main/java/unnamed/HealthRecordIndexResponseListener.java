/*
 * Applies a paged index response. On code 2000 it replaces the records (refresh, listState 0) or
 * appends to them (load more, listState 1). It then hands the adapter cloned copies of all records
 * and sends the handler message: 1000 for a refresh, 1001 otherwise, with obj telling whether more
 * pages exist.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoResultBean;
import com.solrono.doctor.ui.activity.report.HealthRecordIndexActivity;

import java.util.ArrayList;

public class HealthRecordIndexResponseListener implements Response.Listener {

    final HealthRecordIndexActivity activity;

    public HealthRecordIndexResponseListener(HealthRecordIndexActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object response) {
        // Volley must deliver a HealthRecordInfoResultBean here, or this cast throws.
        HealthRecordInfoResultBean responseInfo = (HealthRecordInfoResultBean) response;
        handleIndexResult(responseInfo);
    }

    public void handleIndexResult(HealthRecordInfoResultBean logBean) {
        // A failed "load more" request gives back the page it advanced to
        if (2000 != logBean.code) {
            if (activity.listState != 0) {
                --activity.currentPage;
            }
        }
        Message m = Message.obtain();
        m.what = activity.listState == 0 ? 1000 : 1001;
        // `result` is read even when the code is not 2000, so it must not be null; obj is true
        // while the server reports further pages.
        m.obj = !logBean.result.lastPage;
        if (2000 == logBean.code) {
            // A listState other than 0 or 1 leaves the records unchanged.
            if (activity.listState == 0) {
                HealthRecordIndexActivity.setRecords(activity, logBean.result.contents);
            } else if (activity.listState == 1) {
                ArrayList<HealthRecordInfoBean> records = logBean.result.contents;
                HealthRecordIndexActivity.getRecords(activity).addAll(records);
            }
            HealthRecordIndexActivity.showList(activity, HealthRecordIndexActivity.getRecords(activity).size() > 0);
        }
        else {
            HealthRecordIndexActivity.showList(activity, HealthRecordIndexActivity.getRecords(activity).size() > 0);
        }
        Logger.verbose("TAG", "mDataSet.size()=" + HealthRecordIndexActivity.getRecords(activity).size());
        // The adapter gets clones, not the activity's own record objects.
        ArrayList<HealthRecordInfoBean> tempList = new ArrayList<HealthRecordInfoBean>();
        for (int i = 0; i < HealthRecordIndexActivity.getRecords(activity).size(); i++) {
            tempList.add(HealthRecordIndexActivity.getRecords(activity).get(i).clone());
        }
        HealthRecordIndexActivity.getAdapter(activity).setRecords(tempList);
        // Sent after the adapter update, so the handler sees the new data.
        HealthRecordIndexActivity.getHandler(activity).sendMessage(m);
    }
}
