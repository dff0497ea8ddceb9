/*
 * Volley success callback for a login sent from the update password screen. It first closes the
 * progress dialog if it is showing, then branches on the response code. Code 2000 saves the login
 * flag, login time and the account with the typed password, passes the account data to the
 * application and runs the activity's success step. Codes 500 to 503 show the server message. Any
 * other code shows the server message, or the connection-failure string when that message is
 * empty.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.login.AccountLoginResult;
import com.solrono.doctor.ui.activity.login.UpdatePasswrodActivity;

public class UpdatePasswordLoginResponseListener implements Response.Listener {
    final UpdatePasswrodActivity activity;

    public UpdatePasswordLoginResponseListener(final UpdatePasswrodActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleLoginResult((AccountLoginResult)o);
    }

    public void handleLoginResult(final AccountLoginResult accountLoginResult) {
        if (UpdatePasswrodActivity.getProgressDialog(this.activity) != null && UpdatePasswrodActivity.getProgressDialog(this.activity).isShowing()) {
            UpdatePasswrodActivity.getProgressDialog(this.activity).dismiss();
        }
        switch (accountLoginResult.code) {
            case 2000: {
                AppPreferences.saveLoginState(true);
                AppPreferences.saveLastLoginTime(System.currentTimeMillis());
                // The password is read from the input field when the response arrives and is
                // turned into a String by concatenating it with an empty string, so it is whatever
                // the field holds at that moment.
                AppPreferences.saveCredentials(UpdatePasswrodActivity.getAccount(this.activity), "" + UpdatePasswrodActivity.getPasswordInput(this.activity).getText());
                DoctorApplication.login(accountLoginResult.data,
                        accountLoginResult.extraData == null ? null : accountLoginResult.extraData.organization,
                        accountLoginResult.extraData == null ? null : accountLoginResult.extraData.voipAccount);
                UpdatePasswrodActivity.onLoginSuccess(this.activity);
                break;
            }
            // These four codes always show the server message, even when it is empty.
            case 500:
            case 501:
            case 502:
            case 503: {
                Toast.makeText(UpdatePasswrodActivity.getContext(this.activity), accountLoginResult.message, 1).show();
                break;
            }
            default: {
                if (StringUtils.isEmpty(accountLoginResult.message)==true) {
                    Toast.makeText(UpdatePasswrodActivity.getContext(this.activity), this.activity.getString(R.string.connecting_fail_retry), 1).show();
                    break;
                }
                Toast.makeText(UpdatePasswrodActivity.getContext(this.activity), accountLoginResult.message, 1).show();
                break;
            }
        }
    }
}
