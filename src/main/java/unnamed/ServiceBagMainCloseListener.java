/*
 * Closes the service bag main screen by finishing the held activity when the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;

/**
 * 返回键监听器
 *
 */
public class ServiceBagMainCloseListener implements View.OnClickListener {

  final ServiceBagMainActivity activity;

  public ServiceBagMainCloseListener(ServiceBagMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
