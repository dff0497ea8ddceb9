/*
 * Receives a URL from the server for OrganizationReprotActivity and loads it into the activity's
 * web view when the code is 2000.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.report.OrganizationReprotActivity;

public class OrganizationUrlListener implements Response.Listener {

    final OrganizationReprotActivity activity;

    public OrganizationUrlListener(OrganizationReprotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleUrlResult((StringResult) response);
    }

    public void handleUrlResult(StringResult result) {
        // The dialog is dismissed before loading. OrganizationWebViewClient shows it again when
        // the page starts and dismisses it when the page finishes.
        DialogUtil.dismiss();
        if (2000 == result.code) {
            OrganizationReprotActivity.getWebView(activity).loadUrl(result.data);
        }
    }

}
