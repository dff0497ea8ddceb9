/*
 * Click listener that closes the add-service-bag screen by finishing its activity, without setting
 * any result here.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.AddServiceBagActivity;

public class AddServiceBagCloseListener implements View.OnClickListener {

    final AddServiceBagActivity activity;

    public AddServiceBagCloseListener(AddServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        this.activity.finish();

    }

}
