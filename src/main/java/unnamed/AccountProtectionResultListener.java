/*
 * Handles a BaseBean reply for the account-protection screen. On code 2000 it shows the server
 * message, sets RESULT_OK so the calling activity's onActivityResult sees success, and finishes.
 * On any other code it only toasts the message, and only if one is present.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.solrono.doctor.bean.BaseBean;
import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;

public class AccountProtectionResultListener implements Response.Listener {
    final AccountProtectionActivity activity;

    public AccountProtectionResultListener(AccountProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleResult((BaseBean)response);
    }

    public void handleResult(BaseBean baseBean) {
        if(2000 == baseBean.code) {
            ToastUtil.showLongToast(activity, baseBean.message);
            // 操作成功
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if(StringUtils.isNotEmpty(baseBean.message)) {
            ToastUtil.showLongToast(activity, baseBean.message);
        }
    }
}
