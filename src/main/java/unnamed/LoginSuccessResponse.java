/*
 * Handles a login response. It always calls dismissLoading first. A code of 2000 stores the
 * account data, organization and VoIP account in DoctorApplication, saves the login state and
 * time, and shows login_success. It then chooses between two paths: an auditStatus of "add_audit"
 * opens BaseInfoActivity to create base info, and any other status calls completeLogin. Any other
 * code shows the server message if it is not empty.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.login.AccountLoginResult;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class LoginSuccessResponse implements Response.Listener<AccountLoginResult> {
    final LoginActivity activity;

    public LoginSuccessResponse(LoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(AccountLoginResult response)
    {
        handleResult(response);
    }

    public void handleResult(AccountLoginResult response)
    {
        DialogUtil.dismissLoading();
        if (2000 == response.code)
        {
            // Stored before the preferences and the navigation, so the next screen can read the
            // logged-in data.
            DoctorApplication.login(response.data, response.extraData.organization, response.extraData.voipAccount);
            // 保存登录状态
            AppPreferences.saveLoginState(true);
            // The time is taken in milliseconds from System.currentTimeMillis.
            AppPreferences.saveLastLoginTime(System.currentTimeMillis());
            ToastUtil.showLongToast(this.activity, R.string.login_success);
            // The constant comes first, so a null auditStatus compares false and leads to
            // completeLogin.
            if ("add_audit".equals(response.data.auditStatus))
            {
                Intent intent = new Intent(this.activity, BaseInfoActivity.class);
                // These extras ask BaseInfoActivity to create base info and go to the home page;
                // the login activity finishes so it is not left underneath.
                intent.putExtra("is_to_home_page", true);
                intent.putExtra("create_or_update_base_info", "create_base_info");
                this.activity.startActivity(intent);
                this.activity.finish();
            } else
            {
                this.activity.completeLogin();
            }
        } else if (StringUtils.isNotEmpty(response.message))
        {
            ToastUtil.showLongToast(this.activity, response.message);
        }
    }
}
