/*
 * Error callback for MeasureDataDetailsActivity's detail request. Its body is empty, so a failure
 * leaves the copy text as it was and shows no message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.report.MeasureDataDetailsActivity;

public class MeasureDataErrorListener implements Response.ErrorListener {

    final MeasureDataDetailsActivity activity;

    public MeasureDataErrorListener(MeasureDataDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
