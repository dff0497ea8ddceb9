/*
 * Handler for the single-service-bag screen that only drives the loading dialog: 2001 shows it,
 * 2002 dismisses it, and any other code, 2000 included, does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.servicebag.AddSingleServiceBagActivity;

public class AddSingleServiceBagHandler extends Handler {

    final AddSingleServiceBagActivity activity;

    public AddSingleServiceBagHandler(AddSingleServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what){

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
