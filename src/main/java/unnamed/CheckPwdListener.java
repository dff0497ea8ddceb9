/*
 * Handles the reply to a password check on the account-protection screen. Code 2000 with a true
 * result submits through submitFromSure. A false result with attempts remaining opens a confirm
 * dialog whose OK clears the field. Code 3002 offers a choice between contacting customer service
 * and trying again later. Other codes show any message as a short toast.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.CheckPwdBean;
import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;

public class CheckPwdListener implements Response.Listener {
    final AccountProtectionActivity activity;

    public CheckPwdListener(AccountProtectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCheckPwdResult((CheckPwdBean)response);
    }

    public void handleCheckPwdResult(CheckPwdBean bean) {
        if(2000 == bean.code) {
            if(bean.data.result) {
                // success
                AccountProtectionActivity.submitFromSure(activity);
            } else {
                // fail
                if(bean.data.residueNum > 0) {
                    DialogUtil.showConfirmDialog(activity, null, bean.message, activity.getString(R.string.ok), new ClearPasswordClickListener(this));
                }
            }
        } else if(bean.code == 3002) {
            DialogUtil.showChoiceDialog(activity, null, bean.message, activity.getString(R.string.contact_customer_service), activity.getString(R.string.try_again_later), new AccountProtectionContactServiceClickListener(this), new RetryLaterClickListener(this), true);
        } else if(StringUtils.isNotEmpty(bean.message)) {
            ToastUtil.showShortToast(activity, bean.message);
        }
    }
}
