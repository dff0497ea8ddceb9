/*
 * Contact button of the password check dialog: it closes the dialog, then starts customer service
 * contact from the owning listener's activity.
 */
package unnamed;

import android.view.View;

class ContactServiceClickListener implements View.OnClickListener {
    final CheckPwdResponseListener callback;

    ContactServiceClickListener(CheckPwdResponseListener listener) {
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        PayPasswordNavigator.contactCustomerService(callback.activity);
    }
}
