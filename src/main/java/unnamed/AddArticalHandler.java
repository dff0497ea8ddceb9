/*
 * Maps message codes to loading-dialog and request work for AddArticalActivity. Codes 2001 and
 * 2003 show a loading dialog, with 2003 using the saving text, 2002 dismisses it, and 2000 starts
 * loading the article detail. The network listeners send 2002 here when they finish.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.community.AddArticalActivity;

public class AddArticalHandler extends Handler {

    final AddArticalActivity activity;

    public AddArticalHandler(AddArticalActivity activity) {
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
                AddArticalActivity.loadDetail(activity);
                break;

            case 2003:
                DialogUtil.showLoading(activity, activity.getString(R.string.is_saving_data));
                break;
            // Any other code is ignored.
            default:
                break;
        }
    }
}
