/*
 * Lets the password dialog's confirm button work only when the typed length equals the password
 * view's required length, switching its colour between blue and light grey.
 */
package unnamed;

import android.text.Editable;
import android.widget.Button;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;
import com.solrono.doctor.ui.view.InputPasswordView;

//密码输入满位数时才允许点击确认按钮
public class PasswordTextWatcher extends SimpleTextWatcher {
    final BaseInfoActivity activity;

    public PasswordTextWatcher(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int len = s.length();
        InputPasswordView inputPasswordView = (InputPasswordView) activity.getPasswordDialogView().findViewById(R.id.pwd_view);
        // The button toggled is the one with id leftBtn2 in the password dialog view.
        Button rightBtn = (Button) activity.getPasswordDialogView().findViewById(R.id.leftBtn2);
        // Exact match only: if getPasswordLenght returns 6, then 5 characters disable the button
        // and 6 enable it.
        if (len == inputPasswordView.getPasswordLenght()) {
            rightBtn.setTextColor(activity.getResources().getColor(R.color.blue_textcolor));
            rightBtn.setEnabled(true);
        } else {
            rightBtn.setTextColor(activity.getResources().getColor(R.color.text_default_color_light_gray));
            rightBtn.setEnabled(false);
        }
    }
}
