/*
 * Always closes the loading dialog first. On code 2000 it copies the new audit status into the
 * original and edited user info, registers the edited info as the logged-in user, and toasts
 * success. It then either goes home or finishes; any other code shows the server message.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.login.UserInfoStatusResult;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//医生信息更新请求结果处理
public class UpdateInfoResponseListener implements Response.Listener<UserInfoStatusResult> {
    final BaseInfoActivity activity;

    public UpdateInfoResponseListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onResponse(UserInfoStatusResult response) {
        handleUpdateResult(response);
    }

    public void handleUpdateResult(UserInfoStatusResult response) {
        DialogUtil.dismissLoadingDialog();
        if (2000 == response.code) {
            // The original info is checked for null; the edited info is used without a check.
            if (activity.getOriginalUserInfo() != null) {
                activity.getOriginalUserInfo().auditStatus = response.data;
            }

            activity.getEditedUserInfo().auditStatus = response.data;
            // Called after auditStatus is set, so the login state carries the new status.
            DoctorApplication.onLogin(activity.getEditedUserInfo());
            ToastUtil.showLongToast(activity, R.string.update_info_success);
            // Only isToHomePage decides here; the operating type that BackButtonClickListener also
            // checks is not consulted.
            if (activity.isToHomePage()) {
                activity.navigateToHomeStatic();
            } else {
                activity.finish();
            }
        } else {
            ToastUtil.showLongToast(activity, response.message);
        }
    }
}
