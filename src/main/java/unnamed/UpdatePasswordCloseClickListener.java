/*
 * Close button handler for the update password screen; it only finishes the activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.login.UpdatePasswrodActivity;

public class UpdatePasswordCloseClickListener implements View.OnClickListener {
    final UpdatePasswrodActivity activity;

    public UpdatePasswordCloseClickListener(final UpdatePasswrodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.finish();
    }
}
