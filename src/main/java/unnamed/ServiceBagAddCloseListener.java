/*
 * Finishes the add-service-bag screen when the attached view is clicked, without setting a result.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagAddActivity;

public class ServiceBagAddCloseListener implements View.OnClickListener {

  final ServiceBagAddActivity activity;

  public ServiceBagAddCloseListener(ServiceBagAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
