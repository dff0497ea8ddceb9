/*
 * Volley error listener for the add-service-bag screen whose onErrorResponse body is empty, so a
 * failed request changes nothing in the activity from here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.servicebag.AddServiceBagActivity;

public class AddServiceBagErrorListener implements Response.ErrorListener {

    final AddServiceBagActivity activity;

    public AddServiceBagErrorListener(AddServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
