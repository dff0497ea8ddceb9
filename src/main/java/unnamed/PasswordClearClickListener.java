/*
 * OK button of the wrong-password tip: it empties the password view in the activity's password
 * dialog, then closes the tip.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.view.InputPasswordView;

class PasswordClearClickListener implements View.OnClickListener {
    final CheckPwdResponseListener callback;

    PasswordClearClickListener(CheckPwdResponseListener listener) {
        this.callback = listener;
    }

    @Override
    public void onClick(View v) {
        InputPasswordView inputPasswordView = (InputPasswordView) callback.activity.getPasswordDialogView().findViewById(R.id.pwd_view);
        inputPasswordView.setText(null);
        // Uses dismissTipDialog, not dismissDialog.
        DialogUtil.dismissTipDialog();
    }
}
