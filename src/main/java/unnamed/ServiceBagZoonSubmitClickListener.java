/*
 * A submit-button handler that validates the form through the activity. Only if validation passes
 * does it send message 2001 and start the submission.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

public class ServiceBagZoonSubmitClickListener implements View.OnClickListener {
    final ServiceBagZoonActivity activity;

    public ServiceBagZoonSubmitClickListener(ServiceBagZoonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // Invalid input stops here, and no message is sent.
        if (ServiceBagZoonActivity.checkInput(activity)) {
            ServiceBagZoonActivity.getHandler(
                    activity).sendEmptyMessage(2001);
            ServiceBagZoonActivity.submit(activity);
        }
    }
}
