/*
 * Cancel button of the confirmation dialog opened by the remove listener; it only dismisses the
 * dialog.
 */
package unnamed;

import android.view.View;

class ServiceBagRemoveCancelListener implements View.OnClickListener {

    final ServiceBagRemoveListener owner;

    ServiceBagRemoveCancelListener(ServiceBagRemoveListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
