/*
 * Closes the dialog, then starts customer service contact through PayPasswordNavigator from the
 * held activity.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class ShowHelpClickListener implements View.OnClickListener {
    final BaseInfoActivity activity;

    public ShowHelpClickListener(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        PayPasswordNavigator.contactCustomerService(activity);
    }
}
