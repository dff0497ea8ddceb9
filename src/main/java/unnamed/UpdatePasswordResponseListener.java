/*
 * Volley success callback for the password change request. It first closes the progress dialog if
 * it is showing. Code 2000 shows the success string and runs the activity's password-changed step,
 * and code 5001 shows the not-existing phone number string. Any other code shows the server
 * message, or the connection-failure string if that message is empty.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.login.UpdatePasswrodActivity;

public class UpdatePasswordResponseListener implements Response.Listener {
    final UpdatePasswrodActivity activity;

    public UpdatePasswordResponseListener(final UpdatePasswrodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object o) {
        this.handlePasswordResult((StringResult)o);
    }

    public void handlePasswordResult(final StringResult stringResult) {
        if (UpdatePasswrodActivity.getProgressDialog(this.activity) != null && UpdatePasswrodActivity.getProgressDialog(this.activity).isShowing()) {
            UpdatePasswrodActivity.getProgressDialog(this.activity).dismiss();
        }
        switch (stringResult.code) {
            // The default branch is listed first but still runs only for codes other than 5001 and
            // 2000, since the order of branches in a switch does not affect matching.
            default: {
                if (StringUtils.isEmpty(stringResult.message)==true) {
                    Toast.makeText(UpdatePasswrodActivity.getContext(this.activity), this.activity.getString(R.string.connecting_fail_retry), 1).show();
                    break;
                }
                Toast.makeText(UpdatePasswrodActivity.getContext(this.activity), stringResult.message, 1).show();
                break;
            }
            case 5001: {
                Toast.makeText(UpdatePasswrodActivity.getContext(this.activity), this.activity.getString(R.string.not_exist_phonenum_info), 1).show();
                break;
            }
            case 2000: {
                // The toast is shown before the password-changed step runs.
                Toast.makeText(UpdatePasswrodActivity.getContext(this.activity), this.activity.getString(R.string.password_change_success), 1).show();
                UpdatePasswrodActivity.onPasswordChanged(this.activity);
                break;
            }
        }
    }
}
