/*
 * Runs the delete of one service bag item once the user confirms. It reads the adapter and the
 * item from the parent click listener and sends a remove request for that item's id and the
 * logged-in user. The reply goes to the adapter's delete and error listeners.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.base.DoctorApplication;

class ServiceBagMainDeleteConfirmListener implements View.OnClickListener {

    final ServiceBagDeleteClickListener parent;
    ServiceBagMainDeleteConfirmListener(ServiceBagDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // The confirm dialog closes before progress shows. ServiceBagMainDeleteResponseListener dismisses the
        // progress when the response arrives.
        DialogUtil.dismissDialog();
        DialogUtil.showProgress(this.parent.adapter.activity);
        ServiceBagApi.getInstance().removeServiceBagMdse(
                this.parent.adapter,
                this.parent.adapter.deleteResponseListener,
                this.parent.adapter.errorListener, this.parent.item.id,
                DoctorApplication.getLoginUserId());
    }
}
