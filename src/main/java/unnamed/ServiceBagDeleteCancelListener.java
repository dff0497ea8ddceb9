/*
 * Cancel button of the confirmation dialog opened by the delete listener; it only dismisses that
 * dialog.
 */
package unnamed;

import android.view.View;

class ServiceBagDeleteCancelListener implements View.OnClickListener {

    final ServiceBagDeleteListener owner;

    ServiceBagDeleteCancelListener(ServiceBagDeleteListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
