/*
 * WebViewClient that keeps navigation inside the same WebView and signals the activity's handler
 * when a page finishes.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrono.doctor.ui.activity.PrivateWebActivity;

/**
 * 链接在本 WebView 中打开；页面加载完成后发消息1，由 PrivateWebHandler 显示 WebView
 */
public class PrivateWebViewClient extends WebViewClient {
    final PrivateWebActivity activity;

    public PrivateWebViewClient(PrivateWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loadUrl tells the WebView the load is handled, so it does not start
        // its own.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        PrivateWebActivity.getHandler(activity).sendEmptyMessage(1);
    }
}
