package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagAddActivity;

public class ServiceBagAddErrorListener implements Response.ErrorListener {

  final ServiceBagAddActivity activity;

  public ServiceBagAddErrorListener(ServiceBagAddActivity activity) {
    this.activity = activity;
  }

  /**
   * Volley errors are ignored; no message is shown or posted here.
   */
  @Override
  public void onErrorResponse(VolleyError error) {

  }
}
