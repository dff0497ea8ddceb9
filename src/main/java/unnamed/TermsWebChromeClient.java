/*
 * Web chrome client for the terms page. It posts message 1 to the activity's handler when load
 * progress reaches 100, so the loading dialog closes, and it logs each page title it receives.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solrono.doctor.ui.activity.login.TermsActivity;

public class TermsWebChromeClient extends WebChromeClient {
    final TermsActivity activity;

    public TermsWebChromeClient(final TermsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final WebView webView, final int progress) {
        if (progress == 100) {
            TermsActivity.getHandler(this.activity).sendEmptyMessage(1);
        }
        super.onProgressChanged(webView, progress);
    }

    @Override
    public void onReceivedTitle(final WebView webView, final String s) {
        Logger.verbose("TAG", "title=" + s);
        super.onReceivedTitle(webView, s);
    }
}
