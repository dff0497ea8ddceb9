/*
 * Asks for confirmation before deleting by opening a dialog. Its confirm and cancel buttons are
 * wired to listeners that hold this object and reach the activity through its field.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

public class ServiceBagDeleteListener implements View.OnClickListener {

    final EditServiceBagActivity activity;

    public ServiceBagDeleteListener(EditServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showConfirmDialog(this.activity, null,
                this.activity.getResources().getString(R.string.service_bag_delete_dialog_title, ""),
                new ServiceBagDeleteConfirmListener(this),
                new ServiceBagDeleteCancelListener(this));
    }

}
