/*
 * Opens the same delete confirmation dialog as the delete listener, with the same title. It wires
 * its own confirm and cancel listeners, which reach the activity through this object's field.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

public class ServiceBagRemoveListener implements View.OnClickListener {

    final EditServiceBagActivity activity;

    public ServiceBagRemoveListener(EditServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showConfirmDialog(this.activity, null,
                this.activity.getResources().getString(R.string.service_bag_delete_dialog_title, ""),
                new ServiceBagRemoveConfirmListener(this),
                new ServiceBagRemoveCancelListener(this));
    }

}
