/*
 * Web view client for the terms screen: after the default handling, each finished page load closes
 * the loading dialog that DialogUtil shows.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrono.doctor.ui.activity.login.TermsActivity;

public class TermsWebViewClient extends WebViewClient {

    final TermsActivity activity;

    public TermsWebViewClient(TermsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        DialogUtil.dismissLoading();
    }
}
