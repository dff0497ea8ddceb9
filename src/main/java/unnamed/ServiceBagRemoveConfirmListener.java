/*
 * Confirm button of the remove dialog. It dismisses the dialog and posts 2001 to show loading. It
 * then starts the same delete request as the delete confirm path.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

class ServiceBagRemoveConfirmListener implements View.OnClickListener {

    final ServiceBagRemoveListener owner;

    ServiceBagRemoveConfirmListener(ServiceBagRemoveListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        EditServiceBagActivity.getHandler(this.owner.activity).sendEmptyMessage(2001);
        EditServiceBagActivity.startDelete(this.owner.activity);
    }

}
