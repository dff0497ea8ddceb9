package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.schedule.SchedulingSetActivity;

public class SchedulingSetErrorListener implements Response.ErrorListener {

    final SchedulingSetActivity activity;

    public SchedulingSetErrorListener(SchedulingSetActivity activity){

        this.activity = activity;

    }

    /**
     * Network errors are ignored: no toast and no message to the handler.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
