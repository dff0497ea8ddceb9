/*
 * Volley success callback for a login sent from the register screen. Code 2000 saves the logged-in
 * flag and login time and passes the account data, with the optional organization and VoIP
 * account, to the application. It then runs the activity's success step. Any other code shows the
 * server message when there is one and runs the failure step.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.login.AccountLoginResult;
import com.solrono.doctor.ui.activity.login.RegisterActivity;

/**
 * 登录结果回调
 */
public class RegisterLoginResponseListener implements Response.Listener {
    final RegisterActivity activity;

    public RegisterLoginResponseListener(final RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleLoginResult((AccountLoginResult) o);
    }

    public void handleLoginResult(final AccountLoginResult accountLoginResult) {
        if (2000 == accountLoginResult.code) {
            AppPreferences.saveLoginState(true);
            AppPreferences.saveLastLoginTime(System.currentTimeMillis());
            // extraData may be absent, so each of its fields falls back to null instead of being
            // read.
            DoctorApplication.login(accountLoginResult.data,
                    accountLoginResult.extraData == null ? null : accountLoginResult.extraData.organization,
                    accountLoginResult.extraData == null ? null : accountLoginResult.extraData.voipAccount);
            RegisterActivity.onLoginSuccess(this.activity);
        } else {
            if (StringUtils.isNotEmpty(accountLoginResult.message)) {
                ToastUtil.showLongToast(this.activity, accountLoginResult.message);
            }
            RegisterActivity.onLoginFailed(this.activity);
        }
    }
}
