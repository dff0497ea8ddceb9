/*
 * Runs the add-service-bag screen's work on the handler's thread, chosen by message code. 2000
 * starts both the detail request and the config load, 2001 and 2002 show and hide the loading
 * dialog, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.servicebag.AddServiceBagActivity;

public class AddServiceBagHandler extends Handler {

    final AddServiceBagActivity activity;

    public AddServiceBagHandler(AddServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what){
            // load the detail and the system config
            case 2000:
                // Both requests are started one after the other, and neither waits for the other
                // to return.
                AddServiceBagActivity.startRequestDetail(this.activity);
                AddServiceBagActivity.startLoadConfig(this.activity);
                break;
            // show the loading dialog
            case 2001:
                DialogUtil.showLoading(this.activity);
                break;
            // hide the loading dialog
            case 2002:
                DialogUtil.dismissLoading();
                break;
            default:
                break;
        }

    }

}
