/*
 * Click handler that closes the service bag edit screen by finishing its activity, without setting
 * a result code first.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

public class ServiceBagCloseListener implements View.OnClickListener {

    final EditServiceBagActivity activity;

    public ServiceBagCloseListener(EditServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
