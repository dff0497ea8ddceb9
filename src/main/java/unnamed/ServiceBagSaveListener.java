/*
 * Save click for the service bag screen. If the activity's input check passes, it posts 2001 to
 * show loading and starts the update. Otherwise nothing happens here.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

public class ServiceBagSaveListener implements View.OnClickListener {

    final EditServiceBagActivity activity;

    public ServiceBagSaveListener(EditServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if ( EditServiceBagActivity.checkInput(this.activity) ) {
            EditServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2001);
            EditServiceBagActivity.startUpdate(this.activity);
        }
    }

}
