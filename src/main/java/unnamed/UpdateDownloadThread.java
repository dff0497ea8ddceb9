/*
 * Worker thread that runs the APK download for SystemSettingActivity away from the thread that
 * starts it. It passes itself to the callback so the callback can reach the activity.
 */
package unnamed;

import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

public class UpdateDownloadThread extends Thread {

    final SystemSettingActivity activity;
    final String downloadUrl;

    public UpdateDownloadThread(SystemSettingActivity activity, String downloadUrl) {
        this.activity = activity;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void run() {
        ApkUpdater.getInstance().downloadApk(activity, downloadUrl,
                new UpdateDownloadCallback(this));
    }
}//end thread
