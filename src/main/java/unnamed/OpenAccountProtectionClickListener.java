/*
 * Closes the dialog and opens AccountProtectionActivity, passing "create" under the
 * "create_or_update" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solrono.doctor.ui.activity.account.AccountProtectionActivity;
import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class OpenAccountProtectionClickListener implements View.OnClickListener {
    final BaseInfoActivity activity;

    public OpenAccountProtectionClickListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        Intent intent = new Intent(activity, AccountProtectionActivity.class);
        intent.putExtra("create_or_update", "create");
        // Started for a result with request code 3000, so the result comes back to
        // BaseInfoActivity's onActivityResult under that code.
        activity.startActivityForResult(intent, 3000);
    }
}
