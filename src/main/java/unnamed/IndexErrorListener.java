/*
 * Error listener for IndexActivity requests; onErrorResponse is empty, so a failed request brings
 * no message, retry or state change.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.IndexActivity;

public class IndexErrorListener implements Response.ErrorListener {
    final IndexActivity activity;

    public IndexErrorListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
