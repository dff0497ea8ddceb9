package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.stat.StatWorkPraiseActivity;

/**
 * Receives Volley failures for this screen. The body is empty, so a failure changes nothing here.
 */
public class StatWorkPraiseErrorListener implements ErrorListener {
    final StatWorkPraiseActivity activity;

    public StatWorkPraiseErrorListener(StatWorkPraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
