/*
 * Handles the template list reply for the add screen. On code 2000 it stores the data in the
 * activity and rebinds the adapter to it; other codes change nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceBagTempBean;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagAddActivity;

public class ServiceBagTempResponseListener implements Response.Listener {

  final ServiceBagAddActivity activity;

  public ServiceBagTempResponseListener(ServiceBagAddActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when a response is received.
   *
   * @param response
   */
  @Override
  public void onResponse(Object response) {
    handleTempResult((ServiceBagTempBean) response);
  }

  public void handleTempResult(ServiceBagTempBean result) {
    if (2000 == result.code) {

      ServiceBagAddActivity.setItems(activity, result.data);
      ServiceBagAddActivity.getAdapter(activity).setItems(ServiceBagAddActivity.getItems(activity));
    }
    // Sent on both paths, so loading always ends.
    ServiceBagAddActivity.getHandler(activity).sendEmptyMessage(2002);
  }
}
