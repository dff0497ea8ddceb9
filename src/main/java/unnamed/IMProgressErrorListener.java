/*
 * Volley error callback that only dismisses the progress dialog; the error is ignored and no
 * message is shown.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.community.IMActivity;

public class IMProgressErrorListener implements Response.ErrorListener {
    final IMActivity activity;

    public IMProgressErrorListener(IMActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.dismissProgressDialog();
    }
}
