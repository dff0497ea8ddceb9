/*
 * Handles the password check reply for BaseInfoActivity. On code 2000, a passing result closes the
 * dialog and opens the item page, and a failing result shows the server message. Code 3002 offers
 * customer service, and any other code toasts a non-empty message.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.CheckPwdBean;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

//密码校验请求结果处理
public class CheckPwdResponseListener implements Response.Listener<CheckPwdBean> {
    final BaseInfoActivity activity;

    public CheckPwdResponseListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onResponse(CheckPwdBean response) {
        handleCheckPwdResult(response);
    }

    public void handleCheckPwdResult(CheckPwdBean response) {
        if (2000 == response.code) {
            if (response.data.result) { //密码验证成功
                DialogUtil.dismissDialog();
                activity.openOriginalItemPage();
            } else {
                // With residueNum at zero or below, no dialog or toast is shown here.
                if (response.data.residueNum > 0) { //密码验证失败
                    DialogUtil.showTipDialog(activity, null, response.message, activity.getString(R.string.ok), new PasswordClearClickListener(this));
                }
            }
        } else if (response.code == 3002) { //联系客服
            // Both button listeners get this object and reach the activity through its
            // package-visible activity field.
            DialogUtil.showChoiceDialog(activity, null, response.message, activity.getString(R.string.contact_customer_service), activity.getString(R.string.try_again_later), new ContactServiceClickListener(this), new DismissOnlyClickListener(this), true);
        } else if (StringUtils.isNotEmpty(response.message)) {
            ToastUtil.showShortToast(activity, response.message);
        }
    }

}
