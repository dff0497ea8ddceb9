/*
 * On a failed change-password request, hides the loading dialog first so the screen is not left
 * blocked, then shows a long retry toast. The activity stays open so the user can submit again.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.account.ChangePasswordActivity;

public class ChangePasswordErrorListener implements Response.ErrorListener {
    final ChangePasswordActivity activity;

    public ChangePasswordErrorListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DialogUtil.hideLoading();
        Toast.makeText(activity, R.string.connecting_fail_retry, Toast.LENGTH_LONG).show();
    }
}
