/*
 * On a Volley error, shows a retry toast, dismisses the loading dialog and tells the index handler
 * how the request ended. It shows the list only if records are already loaded, and undoes a
 * load-more page advance.
 */
package unnamed;

import android.os.Message;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.report.HealthRecordIndexActivity;

public class HealthRecordIndexErrorListener implements Response.ErrorListener {

    final HealthRecordIndexActivity activity;

    public HealthRecordIndexErrorListener(HealthRecordIndexActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.connecting_fail_retry,
                Toast.LENGTH_LONG).show();
        DialogUtil.dismissLoading();
        Message m = Message.obtain();
        // listState 0 (refresh) sends 1000 and anything else sends 1001; obj is true only for the
        // non-refresh case.
        m.what = activity.listState == 0 ? 1000 : 1001;
        m.obj = activity.listState != 0;
        HealthRecordIndexActivity.getHandler(activity).sendMessage(m);
        HealthRecordIndexActivity.showList(activity, HealthRecordIndexActivity.getRecords(activity).size() > 0);
        // Load more had already advanced the page, so for example page 3 goes back to 2 and the
        // same page is requested next time.
        if (activity.listState != 0) {
            --activity.currentPage;
        }
    }

}
