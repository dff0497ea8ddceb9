/*
 * Watches another change-password input and re-evaluates the submit button through
 * updateSubmitButton as each change is applied. Nothing happens before or after the change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.solrono.doctor.ui.activity.account.ChangePasswordActivity;

public class ChangePasswordInputWatcher implements TextWatcher {
    final ChangePasswordActivity activity;

    public ChangePasswordInputWatcher(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ChangePasswordActivity.updateSubmitButton(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
