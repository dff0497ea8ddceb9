/*
 * Handles a pick in a list dialog: for the "service_time" action it shows the chosen label in the
 * time text view and stores the valid-months value at the same index. Labels and durations are
 * read by the same index, so both arrays need the same order and length.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.AddServiceBagActivity;

public class AddServiceBagChoiceListener implements DialogInterface.OnClickListener {

    final AddServiceBagActivity activity;
    final String action;
    final String[] items;

    public AddServiceBagChoiceListener(AddServiceBagActivity activity, String action, String[] items){

        this.activity = activity;
        this.action = action;
        this.items = items;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if(this.action.equals("service_time")){

            ((TextView) this.activity.findView(R.id.service_bag_time_tv)).setText(this.items[which]);

            AddServiceBagActivity.setValidMonths(this.activity, AddServiceBagActivity.getValidDurations(this.activity)[which]);

        }

    }

}
