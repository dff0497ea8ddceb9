/*
 * Volley error callback for the update password screen. It closes the activity's progress dialog
 * if one exists and is showing, then shows the connection-failure string as a toast.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.login.UpdatePasswrodActivity;

public class UpdatePasswordErrorListener implements Response.ErrorListener {
    final UpdatePasswrodActivity activity;

    public UpdatePasswordErrorListener(final UpdatePasswrodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        if (UpdatePasswrodActivity.getProgressDialog(this.activity) != null && UpdatePasswrodActivity.getProgressDialog(this.activity).isShowing()) {
            UpdatePasswrodActivity.getProgressDialog(this.activity).dismiss();
        }
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(UpdatePasswrodActivity.getContext(this.activity), this.activity.getString(R.string.connecting_fail_retry), 1).show();
    }
}
