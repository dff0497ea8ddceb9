/*
 * WebView download listener that ignores the user agent, MIME type and length, and opens the URL
 * with ACTION_VIEW from the web activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.solrono.doctor.ui.activity.PrivateWebActivity;

/**
 * 网页中的下载链接交给系统浏览器处理
 */
public class PrivateWebDownloadListener implements DownloadListener {
    final PrivateWebActivity activity;

    public PrivateWebDownloadListener(PrivateWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // If nothing can handle the URI, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
