/*
 * Reacts to an update-check response by asking IndexActivity to show the update dialog when the
 * server reports that an update exists.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.CheckUpdateResult;
import com.solrono.doctor.ui.activity.IndexActivity;

public class CheckUpdateListener implements Response.Listener {
    final IndexActivity activity;

    public CheckUpdateListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleUpdateResult((CheckUpdateResult) response);
    }

    public void handleUpdateResult(CheckUpdateResult result) {
        // Any code other than 2000, a missing data block or isUpdate false leaves the screen
        // unchanged; isMustUpdate, version, download page URL and description are passed on as
        // received.
        if (result.code == 2000) {
            if (result.data != null && result.data.isUpdate) {
                IndexActivity.showUpdateDialog(activity, result.data.isMustUpdate, result.data.appVersion, result.data.downloadPageUrl, result.data.description);
            }
        }
    }
}
