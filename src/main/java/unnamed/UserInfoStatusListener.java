/*
 * Handles the reply to the doctor info update. On code 2000 it stores the returned audit status on
 * the activity's user info, logs that user in through DoctorApplication, shows a success message
 * and opens the index screen. Any other code shows the server message and stays on the screen.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.login.UserInfoStatusResult;
import com.solrono.doctor.ui.activity.user.BaseInfoVerifyActivity;

public class UserInfoStatusListener implements Response.Listener<UserInfoStatusResult> {
    final BaseInfoVerifyActivity activity;

    public UserInfoStatusListener(final BaseInfoVerifyActivity activity) {
        this.activity = activity;
    }

    public void onResponse(final UserInfoStatusResult userInfoStatusResult) {
        this.handleUserInfoStatus(userInfoStatusResult);
    }

    public void handleUserInfoStatus(final UserInfoStatusResult userInfoStatusResult) {
        DialogUtil.dismissLoading();
        if (2000 == userInfoStatusResult.code) {
            // The audit status is set before onLogin, so the logged-in user record already carries
            // it.
            BaseInfoVerifyActivity.getUserInfo(this.activity).auditStatus = userInfoStatusResult.data;
            // The user info given here already holds the head photo address and certificate data
            // set during upload.
            DoctorApplication.onLogin(BaseInfoVerifyActivity.getUserInfo(this.activity));
            ToastUtil.showLongToast(this.activity, R.string.submit_info_success);
            BaseInfoVerifyActivity.callStartIndexActivity(this.activity);
            return;
        }
        // The screen stays open so the user can retry after reading the server message.
        ToastUtil.showLongToast(this.activity, userInfoStatusResult.message);
    }
}
