/*
 * A back-button handler that closes the service-bag screen by finishing its activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonBackClickListener implements View.OnClickListener {
    final ServiceBagZoonActivity activity;

    public ServiceBagZoonBackClickListener(ServiceBagZoonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
