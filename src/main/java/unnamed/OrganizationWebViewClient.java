/*
 * WebViewClient that ties the shared progress dialog to page loads in OrganizationReprotActivity's
 * web view. It shows the dialog when a page starts and dismisses it when a page finishes, after
 * calling the superclass hooks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrono.doctor.ui.activity.report.OrganizationReprotActivity;

public class OrganizationWebViewClient extends WebViewClient {

    final OrganizationReprotActivity activity;

    public OrganizationWebViewClient(OrganizationReprotActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        DialogUtil.show(activity);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        DialogUtil.dismiss();
    }

}
