/*
 * Dismisses the loading dialog once the report page in the WebView has finished loading.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solrono.doctor.ui.activity.report.HealthReportWebActivity;

public class HealthReportWebViewClient extends WebViewClient {
    
    final HealthReportWebActivity activity;
    
    public HealthReportWebViewClient(HealthReportWebActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        // The default handling runs before the dialog is dismissed.
        super.onPageFinished(view, url);
        DialogUtil.dismissLoading();
    }
}
