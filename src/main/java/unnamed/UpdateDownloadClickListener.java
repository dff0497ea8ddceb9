/*
 * Click handler for the update dialog's download button. It dismisses the dialog, then starts the
 * APK download only when NetworkUtil reports network type 0; any other type shows a toast and
 * downloads nothing.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

public class UpdateDownloadClickListener implements View.OnClickListener {

    final SystemSettingActivity activity;
    final String downloadUrl;

    public UpdateDownloadClickListener(SystemSettingActivity activity, String downloadUrl) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        int netType = NetworkUtil.getNetworkType(activity);
        // For example, a network type of 1 shows the xm_app_to_update_not_wifi text and does not
        // use downloadUrl.
        if (netType != 0) {
            Toast.makeText(activity,
                    activity.getText(R.string.xm_app_to_update_not_wifi),
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            SystemSettingActivity.startDownload(activity, downloadUrl);
        }
    }
}
