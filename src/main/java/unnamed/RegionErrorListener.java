/*
 * Volley error handler for the region request that takes no action, so a failed request leaves the
 * add-hospital screen unchanged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.user.BelongHospitalAddActivity;

public class RegionErrorListener implements Response.ErrorListener {
    final BelongHospitalAddActivity activity;

    public RegionErrorListener(final BelongHospitalAddActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(final VolleyError volleyError) {
    }
}
