/*
 * Handles a failed schedule request by posting the same completion code a response would: 1000 for
 * a fresh load or 1001 for a load-more. After a failed load-more it also rolls currentPage back.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;

public class ScheduleLoadErrorListener implements Response.ErrorListener {

    final ScheduleActivity activity;

    public ScheduleLoadErrorListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Message msg = Message.obtain();
        msg.what = activity.listState == 0 ? 1000 : 1001;
        // Here obj is true exactly when the request was a load-more, instead of a flag computed
        // from page size.
        msg.obj = activity.listState != 0;
        activity.handler.sendMessage(msg);
        if (activity.listState != 0) {
            activity.currentPage--;
        }
    }

}
