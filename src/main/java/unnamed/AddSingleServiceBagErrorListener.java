/*
 * Volley error listener for the single-service-bag screen with an empty body, so a failed request
 * changes nothing in the activity from here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.servicebag.AddSingleServiceBagActivity;

public class AddSingleServiceBagErrorListener implements Response.ErrorListener {

    final AddSingleServiceBagActivity activity;

    public AddSingleServiceBagErrorListener(AddSingleServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
