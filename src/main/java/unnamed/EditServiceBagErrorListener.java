/*
 * Volley error listener for the edit-service-bag screen with an empty body, so a failed request
 * changes nothing in the activity from here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

public class EditServiceBagErrorListener implements Response.ErrorListener {

    final EditServiceBagActivity activity;

    public EditServiceBagErrorListener(EditServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
