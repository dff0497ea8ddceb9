/*
 * Tracks page-load progress for the private web screen. Each progress value goes to the activity's
 * progress bar, and visibility is set through setProgressVisible. At 100 it also decides whether
 * back should finish the activity: only two fixed index-page URLs set that flag, and any other
 * loaded URL clears it.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.solrono.doctor.ui.activity.PrivateWebActivity;

public class PrivateWebChromeClient extends WebChromeClient {
    final PrivateWebActivity activity;

    public PrivateWebChromeClient(PrivateWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(newProgress == 100) {
            PrivateWebActivity.setProgressVisible(activity, true);
            PrivateWebActivity.getProgressBar(activity).setProgress(100);

            // A null URL leaves the previous back flag unchanged.
            if(view.getUrl() != null) {
                // only the index pages finish the activity on back
                if(view.getUrl().toString().equals("http://www.clinic.example/index/home-index.action") || view.getUrl().toString().equals("http://www.clinic.example/mindex/mhome-index.action")) {
                    PrivateWebActivity.setFinishOnBack(activity, true);
                } else {
                    PrivateWebActivity.setFinishOnBack(activity, false);
                }
            }

            Logger.verbose("mIsFinish" + PrivateWebActivity.isFinishOnBack(activity));
        } else {
            PrivateWebActivity.getProgressBar(activity).setProgress(newProgress);
            PrivateWebActivity.setProgressVisible(activity, false);
        }
    }
}
