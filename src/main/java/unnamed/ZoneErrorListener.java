package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.servicebag.EditZoneActivity;

/**
 * The error callback body is empty. Network errors show nothing and post no 2002 message.
 */
public class ZoneErrorListener implements Response.ErrorListener {

    final EditZoneActivity activity;

    public ZoneErrorListener(EditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
