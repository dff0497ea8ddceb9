/*
 * Volley error handler for the hospital list request that only closes the loading dialog, leaving
 * the list as it was.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.user.BelongHospitalListActivity;

public class HospitalListErrorListener implements Response.ErrorListener {
    final BelongHospitalListActivity activity;

    public HospitalListErrorListener(final BelongHospitalListActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(final VolleyError volleyError) {
        DialogUtil.dismissLoading();
    }
}
