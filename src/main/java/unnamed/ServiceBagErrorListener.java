package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ServiceBagErrorListener implements Response.ErrorListener {
    final ServiceBagMainAdapter adapter;

    ServiceBagErrorListener(ServiceBagMainAdapter arg) {
        super();
        this.adapter = arg;
    }

    /**
     * Receives Volley errors for both the status and the delete requests.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
