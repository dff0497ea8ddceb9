/*
 * Text watcher on the pay password input of the mention-cash password dialog. It enables the
 * confirm button only when the typed length equals the password view's required length.
 */
package unnamed;

import android.text.Editable;
import android.widget.Button;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;
import com.solrono.doctor.ui.view.InputPasswordView;

public class MentionCashPasswordWatcher extends SimpleTextWatcher {
    final MentionCashActivity activity;

    public MentionCashPasswordWatcher(MentionCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        InputPasswordView mPwdView = (InputPasswordView) MentionCashActivity.getPasswordDialogView(activity).findViewById(R.id.pwd_view);
        Button btn = (Button) MentionCashActivity.getPasswordDialogView(activity).findViewById(R.id.leftBtn2);
        // The lengths must match exactly, not just reach a minimum: if getPasswordLenght returns
        // 6, the button turns blue and becomes enabled at the sixth character, then turns grey and
        // disabled again on any deletion.
        if (length == mPwdView.getPasswordLenght()) {
            btn.setTextColor(activity.getResources().getColor(R.color.blue_textcolor));
            btn.setEnabled(true);
        }else {
            btn.setTextColor(activity.getResources().getColor(R.color.text_default_color_light_gray));
            btn.setEnabled(false);
        }

    }
}
