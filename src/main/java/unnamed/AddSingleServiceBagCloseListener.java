/*
 * Click listener that finishes the single-service-bag activity, closing the screen without setting
 * any result.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.AddSingleServiceBagActivity;

public class AddSingleServiceBagCloseListener implements View.OnClickListener {

    final AddSingleServiceBagActivity activity;

    public AddSingleServiceBagCloseListener(AddSingleServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        this.activity.finish();

    }

}
