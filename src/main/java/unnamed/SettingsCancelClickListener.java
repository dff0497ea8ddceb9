/*
 * Click handler for SystemSettingActivity that only dismisses the dialog shown through DialogUtil,
 * so cancelling changes no setting.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

public class SettingsCancelClickListener implements View.OnClickListener {
    final SystemSettingActivity activity;

    public SettingsCancelClickListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
