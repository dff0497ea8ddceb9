/*
 * Handles the update-check reply on the settings screen. On code 2000 with data present, it marks
 * the version item with the update flag. When an update exists, it also opens a dialog with the
 * new version, the download page URL and the description.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.result.CheckUpdateResult;
import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

public class SettingsUpdateListener implements Listener {

    final SystemSettingActivity activity;

    public SettingsUpdateListener(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object rs) {
        CheckUpdateResult result = (CheckUpdateResult) rs;
        handleUpdateResult(result);
    }

    public void handleUpdateResult(CheckUpdateResult updateResult) {
        // A reply with code 2000 but null data, or any other code, changes nothing.
        if (updateResult.code == 2000
                && updateResult.data != null) {
            // The version item may be null, so the flag is set only when the item exists; the
            // dialog below still opens either way.
            if (SystemSettingActivity.getVersionItem(activity) != null) {
                SystemSettingActivity.getVersionItem(activity).setNewStyle(updateResult.data.isUpdate);
            }
            if (updateResult.data.isUpdate) {
                SystemSettingActivity.openUpdateDialog(activity, updateResult.data.appVersion, updateResult.data.downloadPageUrl, updateResult.data.description);
            }
        }
    }
}
