/*
 * Handles main-screen messages: 2000 reloads the list through the activity, 2001 shows the loading
 * dialog and 2002 hides it. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;

public class ServiceBagMainHandler extends Handler {

  final ServiceBagMainActivity activity;

  public ServiceBagMainHandler(ServiceBagMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch(msg.what) {
      case 2000:
        ServiceBagMainActivity.reloadFromHandler(activity);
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
