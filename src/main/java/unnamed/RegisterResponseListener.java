/*
 * Volley success callback for the register request. Code 2000 moves the activity to its
 * register-success step. Any other code closes the loading dialog and shows the server message as
 * a long toast.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.login.AccountRegisterResult;
import com.solrono.doctor.ui.activity.login.RegisterActivity;

/**
 * 注册结果回调
 */
public class RegisterResponseListener implements Response.Listener {
    final RegisterActivity activity;

    public RegisterResponseListener(final RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleRegisterResult((AccountRegisterResult) o);
    }

    public void handleRegisterResult(final AccountRegisterResult accountRegisterResult) {
        if (2000 == accountRegisterResult.code) {
            RegisterActivity.onRegisterSuccess(this.activity);
        } else {
            DialogUtil.dismissLoadingDialog();
            // Unlike the login callback, the message is shown without an empty check.
            ToastUtil.showLongToast(this.activity, accountRegisterResult.message);
        }
    }
}
