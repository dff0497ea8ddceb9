/*
 * Keeps userInfo.verifyPhone equal to the watched field's text by copying the whole text after
 * every change, so the user info follows each edit.
 */
package unnamed;

import android.text.Editable;

import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

public class VerifyPhoneWatcher extends SimpleTextWatcher
{
    final BaseInfoNextActivity activity;

    public VerifyPhoneWatcher(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable seditable)
    {
        BaseInfoNextActivity.getUserInfo(activity).verifyPhone = seditable.toString();
    }
}
