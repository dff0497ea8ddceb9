package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.EditSingleServiceBagActivity;

public class SingleServiceBagSaveListener implements View.OnClickListener {

    final EditSingleServiceBagActivity activity;

    public SingleServiceBagSaveListener(EditSingleServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EditSingleServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2001);

        // Sends removeServiceBagMdse for the current mdse id. The response goes to the activity's
        // save listener, which closes the screen with 1004 on success.
        ServiceBagApi.getInstance().removeServiceBagMdse(this.activity,
                EditSingleServiceBagActivity.getSaveListener(this.activity),
                EditSingleServiceBagActivity.getErrorListener(this.activity),
                EditSingleServiceBagActivity.getMdseId(this.activity),
                EditSingleServiceBagActivity.getUserToken(this.activity));
    }
}
