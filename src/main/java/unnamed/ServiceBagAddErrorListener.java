package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagAddActivity;

public class ServiceBagAddErrorListener implements Response.ErrorListener {

  final ServiceBagAddActivity activity;

  public ServiceBagAddErrorListener(ServiceBagAddActivity activity) {
    this.activity = activity;
  }

  /**
   * A failed template query shows the retry toast; the screen shows no loading dialog to hide.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
  }
}
