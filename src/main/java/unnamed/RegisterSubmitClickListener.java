/*
 * Click handler that closes the current dialog, shows a loading dialog and sends a register
 * request. The request uses the user name and password held by the activity, with the activity's
 * register success and error listeners as callbacks.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.login.RegisterActivity;

/**
 * 注册按钮点击监听
 */
public class RegisterSubmitClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    public RegisterSubmitClickListener(final RegisterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        DialogUtil.dismissDialog();
        DialogUtil.showLoadingDialog(this.activity, this.activity.getString(R.string.register_now));
        DoctorApi.getInstance().register(this.activity, RegisterActivity.getXyRegisterListener(this.activity),
                RegisterActivity.getRegisterErrorListener(this.activity), RegisterActivity.getUserName(this.activity),
                RegisterActivity.getPassword(this.activity), "xiaoyunNo", null, null, true);
    }
}
