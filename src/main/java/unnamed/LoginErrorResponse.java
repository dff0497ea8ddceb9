/*
 * Handles a failed login request: it calls DialogUtil.dismissLoading, then shows the
 * connecting_fail_retry string in a long toast.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.login.LoginActivity;

public class LoginErrorResponse implements Response.ErrorListener {
    final LoginActivity activity;

    public LoginErrorResponse(LoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // Called before the toast, so the message does not appear while dismissLoading is still
        // pending.
        DialogUtil.dismissLoading();
        Toast.makeText(this.activity,
                this.activity.getString(R.string.connecting_fail_retry),
                Toast.LENGTH_LONG).show();
    }
}
