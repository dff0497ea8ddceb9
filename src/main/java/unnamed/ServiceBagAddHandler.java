/*
 * Handles messages for the add screen: 2000 submits through the activity, 2001 shows the loading
 * dialog and 2002 dismisses it. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagAddActivity;

public class ServiceBagAddHandler extends Handler {

  final ServiceBagAddActivity activity;

  public ServiceBagAddHandler(ServiceBagAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch(msg.what) {
      case 2000:
        ServiceBagAddActivity.submitFromHandler(activity);
        break;
      case 2001:
        DialogUtil.showLoading(activity);
        break;
      case 2002:
        DialogUtil.dismissLoading();
        break;
    }
  }
}
