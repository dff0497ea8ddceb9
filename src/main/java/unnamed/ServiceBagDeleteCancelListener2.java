package unnamed;

import android.view.View;

class ServiceBagDeleteCancelListener2 implements View.OnClickListener {

    final ServiceBagDeleteClickListener parent;
    ServiceBagDeleteCancelListener2(ServiceBagDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Only closes the dialog; no request is sent.
        DialogUtil.dismissDialog();
    }
}
