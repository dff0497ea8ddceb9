/*
 * Handles a successful detail response. On code 2000 it stores the returned records in the
 * activity and shows them, or closes the screen when there are none. It then always sends handler
 * message 1000.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.healthrecord.HealthRecordInfoResultBean;
import com.solrono.doctor.ui.activity.report.HealthRecordDetailListActivity;

public class HealthRecordDetailResponseListener implements Response.Listener {

    final HealthRecordDetailListActivity activity;

    public HealthRecordDetailResponseListener(HealthRecordDetailListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Object response) {
        // Volley must deliver a HealthRecordInfoResultBean here, or this cast throws.
        HealthRecordInfoResultBean result = (HealthRecordInfoResultBean) response;
        handleDetailResult(result);
    }
    
    public void handleDetailResult(HealthRecordInfoResultBean result) {
        // 2000 marks a successful request
        if(2000 == result.code) {
            // The list is stored before the size check, so an empty list is stored too.
            HealthRecordDetailListActivity.getHealthRecordInfo(activity).infoList = result.result.contents;
            if(result.result.contents.size() == 0) {
                // An empty result closes the screen instead of showing an empty list.
                activity.finish();
            }
            else {
                HealthRecordDetailListActivity.getAdapter(activity).setRecords(result.result.contents);
            }
            
        }
        // Sent for every code, so the refresh ends even when the request failed.
        HealthRecordDetailListActivity.getHandler(activity).sendEmptyMessage(1000);
    }
}
