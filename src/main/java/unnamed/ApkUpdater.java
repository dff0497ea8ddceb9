/*
 * Singleton that copies an APK from a URL into one fixed file on external storage and reports
 * progress, completion or failure to a DownloadListener. It can also hand a file to the system
 * installer. downloadApk does all network and file work on the calling thread. When it returns
 * normally it has called exactly one of onError or onFinished, and a caller then passes the file
 * from onFinished to installApk.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ApkUpdater {

    private static ApkUpdater instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ApkUpdater getInstance() {
        if (instance == null) {
            instance = new ApkUpdater();
        }
        return instance;
    }

    private final String apkName = "xiaoyun.apk";
    /**
     * Folder for downloads on external storage; the APK path is built from it plus a separator and
     * apkName.
     */
    private String saveDir = Environment.getExternalStorageDirectory() + "//update";

    private ApkUpdater() {
    }

    public void downloadApk(Context context, String url, DownloadListener listener) {
        int downloadProgress = 0;
        int soFar = 0;
        // Only the last directory level is created. If it cannot be made, the FileOutputStream
        // below throws, and that lands in the IOException handler and onError.
        final File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdir();
        }

        // Every download writes to this same path, so each one replaces the previous APK.
        final File file = new File(saveDir + "//" + this.apkName);

        try {
            java.net.URL u = new URL(url);
            try {
                final HttpURLConnection urlConnection = (HttpURLConnection) u.openConnection();
                InputStream is = null;
                FileOutputStream fileOutputStream = null;
                try {
                // Asks for an uncompressed body so the Content-Length header matches the bytes
                // actually read, which the progress percentage divides by.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                int pkgLen = urlConnection.getContentLength();
                Logger.verbose("PKG Length2:" + pkgLen);
                is = urlConnection.getInputStream();
                fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int count = 0;
                urlConnection.connect();
                if (urlConnection.getResponseCode() < 400) {
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while (is != null) {
                        count = is.read(buffer);
                        if (count <= 0) {
                            break;
                        }
                        soFar = soFar + count;
                        fileOutputStream.write(buffer, 0, count);
                        if (pkgLen != 0) {
                            // Percent done, truncated by the cast: for example, 512000 of 2048000
                            // bytes gives 25.
                            downloadProgress = (int) ((float) soFar / (float) pkgLen * 100);
                            listener.onProgress(downloadProgress);
                        }
                        try {
                            // Pauses for 2 ms after each chunk. An interrupt is only printed and
                            // the copy goes on.
                            Thread.sleep(2);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(context, "网络连接超时", Toast.LENGTH_SHORT).show();
                }
                } finally {
                // Disconnects first, then closes the output file. The nested finally closes the
                // input stream even if closing the file throws.
                urlConnection.disconnect();
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
                }

            } catch (IOException e) {
                // Any IOException from opening, reading, writing or closing ends up here, so the
                // listener gets onError and no file.
                e.printStackTrace();
                listener.onError();
                return;
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            listener.onError();
            return;
        }
        // Reached only when no exception was thrown.
        listener.onFinished(file);

    }

    /**
     * Dismisses any dialog through DialogUtil, then starts an ACTION_VIEW activity for the file
     * Uri with the APK MIME type.
     */
    public void installApk(Context context, File apkFile) {
        DialogUtil.dismiss();
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);      //needed when the context is not an Activity
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

}
