/*
 * Submit button listener: it runs the activity's input check and, only when the check passes,
 * shows the loading dialog and starts the submit request. A failed check leaves everything
 * unchanged here.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.AddServiceBagActivity;

public class AddServiceBagSubmitListener implements View.OnClickListener {

    final AddServiceBagActivity activity;

    public AddServiceBagSubmitListener(AddServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        boolean ret = AddServiceBagActivity.checkInput(this.activity);

        if(ret) {

            // 2001: show the loading dialog
            AddServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2001);

            AddServiceBagActivity.startSubmit(this.activity);

        }

    }

}
