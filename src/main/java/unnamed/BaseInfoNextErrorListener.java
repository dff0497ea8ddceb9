/*
 * Receives Volley request errors for BaseInfoNextActivity; onErrorResponse has an empty body, so
 * an error changes no state and shows nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

public class BaseInfoNextErrorListener implements Response.ErrorListener
{
    final BaseInfoNextActivity activity;

    public BaseInfoNextErrorListener(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {

    }
}
