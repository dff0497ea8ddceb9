/*
 * Cancel button of the delete confirmation, which only dismisses the dialog through DialogUtil.
 */
package unnamed;

import android.view.View;

class ServiceBagMainDeleteCancelListener implements View.OnClickListener {

    final ServiceBagDeleteClickListener parent;
    ServiceBagMainDeleteCancelListener(ServiceBagDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.dismissDialog();
    }
}
