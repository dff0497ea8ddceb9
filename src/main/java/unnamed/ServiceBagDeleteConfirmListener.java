/*
 * Confirm button of the delete dialog. It closes the dialog, then posts 2001 so the handler shows
 * loading. Finally it starts the delete request for the owner's activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

class ServiceBagDeleteConfirmListener implements View.OnClickListener {

    final ServiceBagDeleteListener owner;

    ServiceBagDeleteConfirmListener(ServiceBagDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        EditServiceBagActivity.getHandler(this.owner.activity).sendEmptyMessage(2001);
        EditServiceBagActivity.startDelete(this.owner.activity);
    }

}
