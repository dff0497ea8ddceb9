/*
 * A handler callback that hides the loading dialog when message 1000 arrives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class BaseInfoHandlerCallback implements Handler.Callback {
    final BaseInfoActivity activity;

    public BaseInfoHandlerCallback(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1000) {
            DialogUtil.dismissLoading();
        }
        // Returning false leaves every message, 1000 included, to the Handler's own handleMessage
        // as well.
        return false;
    }
}
