/*
 * Click handler for a dialog button on the register screen; it only closes the shared dialog and
 * leaves the activity as it is.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.login.RegisterActivity;

public class RegisterDialogClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    public RegisterDialogClickListener(final RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        DialogUtil.dismissDialog();
    }
}
