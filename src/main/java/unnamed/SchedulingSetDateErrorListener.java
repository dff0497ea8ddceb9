package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.schedule.SchedulingSetDateActivity;

public class SchedulingSetDateErrorListener implements Response.ErrorListener {

    final SchedulingSetDateActivity activity;

    public SchedulingSetDateErrorListener(SchedulingSetDateActivity activity){

        this.activity = activity;

    }

    /**
     * Network errors are ignored: no toast and no message to the handler.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
