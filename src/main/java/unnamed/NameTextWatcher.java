/*
 * After each edit, copies the field's text into the edited user info's name and flags the activity
 * modified when the text differs.
 */
package unnamed;

import android.text.Editable;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class NameTextWatcher extends SimpleTextWatcher {
    final BaseInfoActivity activity;

    public NameTextWatcher(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals(activity.getEditedUserInfo().name)) {
            activity.setModified(true);
        }
        // Assigned after the comparison; the flag is only ever set here.
        activity.getEditedUserInfo().name = s.toString();
    }
}
