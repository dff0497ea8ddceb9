package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.stat.StatWorkTrendActivity;

/**
 * Receives Volley failures for this screen. The body is empty, so a failure changes nothing here.
 */
public class StatWorkTrendErrorListener implements ErrorListener {
    final StatWorkTrendActivity activity;

    public StatWorkTrendErrorListener(StatWorkTrendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
