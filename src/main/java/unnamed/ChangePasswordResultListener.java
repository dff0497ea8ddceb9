/*
 * Handles the change-password reply and hides the loading dialog in every case. Code 2000 shows a
 * success result toast, stores the new credentials and closes the screen. Any other code shows the
 * server message as a failure toast.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.ui.activity.account.ChangePasswordActivity;

public class ChangePasswordResultListener implements Response.Listener {
    final ChangePasswordActivity activity;

    public ChangePasswordResultListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((BaseBean)response);
    }

    public void handleResult(BaseBean bean) {
        DialogUtil.hideLoading();

        if(2000 == bean.code) {
            ToastUtil.showResultToast(activity, activity.getString(R.string.change_password_success), true);

            // 修改缓存密码值
            AppPreferences.saveCredentials(AppPreferences.getUserName(), ChangePasswordActivity.getNewPassword(activity));

            activity.finish();
            return;
        } else {
            ToastUtil.showResultToast(activity, bean.message, false);
        }
    }
}
