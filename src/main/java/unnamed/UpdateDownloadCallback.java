/*
 * Relays the APK download's events back to SystemSettingActivity. A finished file is handed to
 * ApkUpdater for install, and progress is posted to the activity's handler as message 1 with the
 * percentage in arg1. Errors are ignored.
 */
package unnamed;

import android.os.Message;

import com.solrono.doctor.ui.activity.account.SystemSettingActivity;

import java.io.File;

class UpdateDownloadCallback implements DownloadListener {

    final UpdateDownloadThread downloadTask;

    UpdateDownloadCallback(UpdateDownloadThread downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void onFinished(File file) {
        ApkUpdater.getInstance().installApk(
                downloadTask.activity, file);
    }

    @Override
    public void onProgress(int pect) {
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = pect;
        // Posting through the handler delivers the progress on that handler's thread instead of
        // the download thread.
        SystemSettingActivity.getMessageHandler(downloadTask.activity).sendMessage(msg);
    }

    @Override
    public void onError() {
    }
}
