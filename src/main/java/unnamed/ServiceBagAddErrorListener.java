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
   * Volley errors post 2002 to hide loading and show the retry toast.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    ServiceBagAddActivity.getHandler(activity).sendEmptyMessage(2002);
    ToastUtil.showShortToast(activity, R.string.connecting_fail_retry);
  }
}
