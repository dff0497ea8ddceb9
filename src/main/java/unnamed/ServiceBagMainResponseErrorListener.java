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
   * Handled as ServiceBagMainErrorListener does: the refresh and the loading dialog end, and a
   * failed load-more gives its page back.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    new ServiceBagMainErrorListener(activity).onErrorResponse(error);
  }
}
