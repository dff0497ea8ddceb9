/*
 * Click listener for the login screen whose only action is DialogUtil.dismissDialog; it does not
 * use the activity it holds.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.login.LoginActivity;

public class LoginCancelClickListener implements View.OnClickListener {
    final LoginActivity activity;

    public LoginCancelClickListener(LoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        DialogUtil.dismissDialog();
    }
}
