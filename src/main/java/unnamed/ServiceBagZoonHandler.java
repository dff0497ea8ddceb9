/*
 * Handles messages for the service bag zoon screen: 2000 loads the detail and then the config,
 * 2001 shows the loading dialog and 2002 hides it. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonHandler extends Handler {

  final ServiceBagZoonActivity activity;

  public ServiceBagZoonHandler(ServiceBagZoonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch(msg.what) {
      case 2000:

        ServiceBagZoonActivity.loadDetail(activity);
        ServiceBagZoonActivity.loadConfig(activity);
        break;

      case 2001:

        DialogUtil.showLoading(this.activity);
        break;

      case 2002:

        DialogUtil.dismissLoading();
        break;
    }
  }
}
