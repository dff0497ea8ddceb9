/*
 * Message switch for the single item screen: 2000 starts the detail request, 2001 shows the
 * loading dialog and 2002 hides it. The submit listener posts 2001, and the reply listeners post
 * 2002.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.servicebag.EditSingleServiceBagActivity;

public class SingleServiceBagHandler extends Handler {

    final EditSingleServiceBagActivity activity;

    public SingleServiceBagHandler(EditSingleServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2000:
                EditSingleServiceBagActivity.startRequestDetail(this.activity);
                break;
            case 2002:
                DialogUtil.hideLoading();
                break;
            case 2001:
                DialogUtil.showLoading(this.activity);
                break;
            default:
                break;
        }
    }

}
