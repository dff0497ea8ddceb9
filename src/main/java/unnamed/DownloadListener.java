/*
 * Callback contract for ApkUpdater.downloadApk: progress percentages, the finished file, or
 * failure.
 */
package unnamed;

import java.io.File;

public interface DownloadListener {

    public void onProgress(int progress);

    public void onFinished(File apkFile);

    public void onError();
}
