/*
 * Handles the login reply on the splash screen. Code 2000 stores the login state and time,
 * registers the user through DoctorApplication.login and toasts success. A user whose audit status
 * is add_audit is then sent to BaseInfoActivity to create base info, and the splash closes. Any
 * other code toasts a login failure.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.login.AccountLoginResult;
import com.solrono.doctor.ui.activity.SplashActivity;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class SplashLoginListener implements Response.Listener {
    final SplashActivity activity;

    public SplashLoginListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        AccountLoginResult result = (AccountLoginResult) response;
        handleLoginResult(result);
    }

    public void handleLoginResult(AccountLoginResult result) {
        // The login state is saved before DoctorApplication.login, so the flag and time are stored
        // even if that call throws.
        if(2000 == result.code) {
            // 登录成功后立刻保存登录态
            AppPreferences.saveLoginState(true);
            // 保存登录时间
            AppPreferences.saveLastLoginTime(System.currentTimeMillis());
            // 保存用户信息
            DoctorApplication.login(result.data, result.extraData == null ? null : result.extraData.organization, result.extraData == null ? null : result.extraData.voipAccount);

            ToastUtil.showShortToast(activity, R.string.login_success);

            // 补充认证状态时进入基本信息页面
            if("add_audit".equals(result.data.auditStatus)) {
                // The early return skips the 1000 message below, so only BaseInfoActivity is
                // started.
                Intent intent = new Intent(activity, BaseInfoActivity.class);
                intent.putExtra("is_to_home_page", true);
                intent.putExtra("create_or_update_base_info", "create_base_info");
                activity.startActivity(intent);
                activity.finish();
                return;
            }
        } else {
            Toast.makeText(activity, R.string.login_fail, Toast.LENGTH_SHORT).show();
        }

        // A failed login and an ordinary success both end here and go on to the main screen.
        SplashActivity.getHandler(activity).sendEmptyMessage(1000);
    }
}
