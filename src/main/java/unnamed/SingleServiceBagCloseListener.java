/*
 * Close click for the single service bag screen; it just finishes the activity, setting no result
 * code first.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.EditSingleServiceBagActivity;

public class SingleServiceBagCloseListener implements View.OnClickListener {

    final EditSingleServiceBagActivity activity;

    public SingleServiceBagCloseListener(EditSingleServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
