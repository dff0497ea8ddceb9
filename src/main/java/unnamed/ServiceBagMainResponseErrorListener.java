package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;

public class ServiceBagMainResponseErrorListener implements Response.ErrorListener {

  final ServiceBagMainActivity activity;

  public ServiceBagMainResponseErrorListener(ServiceBagMainActivity activity) {
    this.activity = activity;
  }


  /**
   * Errors are ignored here; the page number and loading dialog are left as they are.
   */
  @Override
  public void onErrorResponse(VolleyError error) {

  }
}
