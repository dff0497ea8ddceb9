/*
 * Dispatches message codes for ArticalDetailsActivity: 2001 shows the loading dialog, 2002
 * dismisses it, and 2000 starts the article detail request. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.community.ArticalDetailsActivity;

public class ArticalDetailsHandler extends Handler {

    final ArticalDetailsActivity activity;

    public ArticalDetailsHandler(ArticalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 2001:
                DialogUtil.showLoading(activity);
                break;
            case 2002:
                DialogUtil.dismissLoading();
                break;

            case 2000:
                ArticalDetailsActivity.requestDetail(activity);
                break;

            default:
                break;
        }
    }
}
