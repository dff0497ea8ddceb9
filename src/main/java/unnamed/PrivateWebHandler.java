/*
 * Handler for the private web screen. Message 1 shows the web view once, because the page-finished
 * flag makes later messages do nothing. Other what codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solrono.doctor.ui.activity.PrivateWebActivity;

public class PrivateWebHandler extends Handler {
    final PrivateWebActivity activity;

    public PrivateWebHandler(PrivateWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                if(!PrivateWebActivity.isPageFinished(activity)) {
                    PrivateWebActivity.getWebView(activity).setVisibility(View.VISIBLE);
                    PrivateWebActivity.setPageFinished(activity, true);
                }

                break;
        }
    }
}
