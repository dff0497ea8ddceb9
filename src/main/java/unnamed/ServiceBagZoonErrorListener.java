/*
 * An error listener for the service-bag requests that does nothing with the error.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonErrorListener implements ErrorListener {
    final ServiceBagZoonActivity activity;

    public ServiceBagZoonErrorListener(ServiceBagZoonActivity activity) {
        this.activity = activity;
    }

    /**
     * No toast is shown and no 2002 message is sent here, unlike on the success path.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
