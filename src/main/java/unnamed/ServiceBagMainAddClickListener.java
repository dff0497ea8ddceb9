/*
 * Opens the add screen for a new service bag with isCircle set to false. It waits for a result
 * under request code 1000, which arrives in the main activity's onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagAddActivity;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;

public class ServiceBagMainAddClickListener implements View.OnClickListener {

  final ServiceBagMainActivity activity;

  public ServiceBagMainAddClickListener(ServiceBagMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, ServiceBagAddActivity.class);
    intent.putExtra("isCircle", false);
    activity.startActivityForResult(intent, 1000);
  }
}
