/*
 * Volley error callback for a ScheduleActivity request. Its body is empty, so a failure changes no
 * list, dialog or page counter.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.schedule.ScheduleActivity;

public class ScheduleErrorListener implements Response.ErrorListener {

    final ScheduleActivity activity;

    public ScheduleErrorListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
    
}
