/*
 * Back-button handler for the service state screen that finishes ServiceStateInfoActivity and
 * returns to the previous screen.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.wallet.ServiceStateInfoActivity;

public class ServiceStateBackListener implements View.OnClickListener{
    final ServiceStateInfoActivity activity;

    public ServiceStateBackListener(ServiceStateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
