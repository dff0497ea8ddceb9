/*
 * Volley error listener that empties the activity's pack bean list when a request fails; it
 * neither hides the loading dialog nor shows a message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.servicebag.AddServiceBagActivity;

public class AddServiceBagLoadErrorListener implements Response.ErrorListener {

    final AddServiceBagActivity activity;

    public AddServiceBagLoadErrorListener(AddServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        AddServiceBagActivity.getPackBeans(this.activity).clear();

    }

}
