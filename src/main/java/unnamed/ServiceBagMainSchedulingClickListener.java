/*
 * Opens the scheduling screen from the service bag main screen when the attached view is clicked.
 * No extras are passed and no result is awaited.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;

public class ServiceBagMainSchedulingClickListener implements View.OnClickListener {

  final ServiceBagMainActivity activity;

  public ServiceBagMainSchedulingClickListener(ServiceBagMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, SchedulingActivity.class);
    activity.startActivity(intent);
  }
}
