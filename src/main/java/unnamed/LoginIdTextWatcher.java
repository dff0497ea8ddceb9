/*
 * After each edit, copies the field's text into the edited user info's loginId and flags the
 * activity modified when the text differs.
 */
package unnamed;

import android.text.Editable;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class LoginIdTextWatcher extends SimpleTextWatcher {
    final BaseInfoActivity activity;

    public LoginIdTextWatcher(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals(activity.getEditedUserInfo().loginId)) {
            activity.setModified(true);
        }
        // Assigned after the comparison; this watcher only ever sets the flag, never clears it.
        activity.getEditedUserInfo().loginId = s.toString();
    }
}
