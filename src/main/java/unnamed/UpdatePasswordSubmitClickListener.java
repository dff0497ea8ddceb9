/*
 * Submit button handler for the update password screen; each click passes straight to the
 * activity's submitPassword step, with no checks of its own.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.login.UpdatePasswrodActivity;

public class UpdatePasswordSubmitClickListener implements View.OnClickListener {
    final UpdatePasswrodActivity activity;

    public UpdatePasswordSubmitClickListener(final UpdatePasswrodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        UpdatePasswrodActivity.submitPassword(this.activity);
    }
}
