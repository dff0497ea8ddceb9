/*
 * Handles the reply to submitting the doctor's info: the loading dialog closes first in every
 * case, then code 2000 records the audit status and logs the user in, while any other code toasts
 * the server message.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.login.UserInfoStatusResult;
import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

public class SubmitInfoSuccessListener implements Response.Listener
{
    final BaseInfoNextActivity activity;

    public SubmitInfoSuccessListener(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object)
    {
        handleSubmitResult((UserInfoStatusResult) object);
    }

    public void handleSubmitResult(UserInfoStatusResult result)
    {
        DialogUtil.dismissLoading();
        if (2000 == result.code)
        {
            BaseInfoNextActivity.getUserInfo(activity).auditStatus = result.data;
            // onLogin receives the user info after auditStatus is set, so the logged-in user
            // carries the new status before the speciality editor opens.
            DoctorApplication.onLogin(BaseInfoNextActivity.getUserInfo(activity));
            ToastUtil.showLongToast(activity, R.string.submit_info_success);
            BaseInfoNextActivity.openSpecialityEdit(activity);
        }
        else ToastUtil.showLongToast(activity, result.message);
    }
}
