/*
 * Handles a failed request from OrganizationReprotActivity by dismissing the progress dialog and
 * showing the retry text as a long toast. No URL is loaded, so the web view keeps its current
 * page.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.report.OrganizationReprotActivity;

public class OrganizationErrorListener implements Response.ErrorListener {

    final OrganizationReprotActivity activity;

    public OrganizationErrorListener(OrganizationReprotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismiss();
        Toast.makeText(activity, activity.getString(R.string.connecting_fail_retry), Toast.LENGTH_LONG).show();
    }
    
}
