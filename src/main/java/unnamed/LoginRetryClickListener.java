/*
 * Click listener that closes the current dialog through DialogUtil.dismissDialog, then moves the
 * login on by calling LoginActivity.continueLogin.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.login.LoginActivity;

public class LoginRetryClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public LoginRetryClickListener(LoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The dialog is closed first, so continueLogin runs with it already dismissed.
        DialogUtil.dismissDialog();
        LoginActivity.continueLogin(this.activity);
    }
}
