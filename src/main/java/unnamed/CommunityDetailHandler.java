/*
 * Handler that turns community detail codes into UI actions on the looper of the thread that
 * creates it: 2000 loads the detail, 2001 shows the progress dialog, 2002 dismisses it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.community.XYCommunityDetailActivity;

// 更新UI
public class CommunityDetailHandler extends Handler {
    final XYCommunityDetailActivity activity;

    public CommunityDetailHandler(XYCommunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 2000 hands the held activity to the static loadDetail rather than calling an
            // instance method.
            case 2000:
                XYCommunityDetailActivity.loadDetail(activity);
                break;
            case 2001:
                DialogUtil.showProgressDialog(activity);
                break;
            case 2002:
                DialogUtil.dismissProgressDialog();
                break;
            // Any other code is dropped silently.
            default:
                break;
        }
    }
}
