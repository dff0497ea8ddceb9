package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.servicebag.EditSingleServiceBagActivity;

/**
 * The error callback body is empty. A network error shows nothing and posts no 2002 message.
 */
public class SingleServiceBagErrorListener implements Response.ErrorListener {

    final EditSingleServiceBagActivity activity;

    public SingleServiceBagErrorListener(EditSingleServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
