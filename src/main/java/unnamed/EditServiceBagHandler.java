/*
 * Runs the edit-service-bag screen's work by message code: 2000 starts the detail request, 2001
 * shows the loading dialog, 2002 dismisses it, and other codes are ignored. Unlike the add screen,
 * 2000 loads no system config.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

public class EditServiceBagHandler extends Handler {

    final EditServiceBagActivity activity;

    public EditServiceBagHandler(EditServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what){

            // load the detail
            case 2000:

                EditServiceBagActivity.startRequestDetail(this.activity);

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
