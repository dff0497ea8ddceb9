/*
 * Checks the single-service-bag form before sending it. The name must be non-empty, the price must
 * parse above zero, and the price must not exceed a positive maximum. The first check that fails
 * shows its toast and returns. If all pass, the loading dialog is shown and the update request is
 * sent with the name and price text as typed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.AddSingleServiceBagActivity;

public class AddSingleServiceBagSubmitListener implements View.OnClickListener {

    final AddSingleServiceBagActivity activity;

    public AddSingleServiceBagSubmitListener(AddSingleServiceBagActivity activity){

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        // Only the length is checked, so a name made of spaces passes.
        if (AddSingleServiceBagActivity.getNameEditText(this.activity).getText().toString().length() == 0) {

            Toast.makeText(this.activity, this.activity.getString(R.string.service_bag_name_empty_toast), Toast.LENGTH_SHORT).show();

            return;

        }
        // Empty text or a value of 0 or less is rejected; text that is not a number is rejected
        // as well.
        if(AddSingleServiceBagActivity.getPriceEditText(this.activity).getText().toString().length() == 0
                || CommonUtils.parseFloatOr(AddSingleServiceBagActivity.getPriceEditText(this.activity).getText().toString(), 0.0F) <= 0.0F) {

            Toast.makeText(this.activity, this.activity.getString(R.string.service_bag_price_form_error_toast), Toast.LENGTH_SHORT).show();

            return;

        }

        // a max price of 0 or less means no upper limit
        if(AddSingleServiceBagActivity.getMaxPrice(this.activity) > 0.0F && Float.parseFloat(AddSingleServiceBagActivity.getPriceEditText(this.activity).getText().toString()) > AddSingleServiceBagActivity.getMaxPrice(this.activity)){

            // Example: with a max of 500, price "600" fails this check and the toast gets 500 as
            // its format argument; price "500" passes because the test is strictly greater than.
            Toast.makeText(this.activity, this.activity.getString(R.string.service_bag_price_error_toast, AddSingleServiceBagActivity.getMaxPrice(this.activity)), Toast.LENGTH_SHORT).show();

            return;

        }

        // 2001: show the loading dialog
        AddSingleServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2001);

        // By this point the price text has already parsed above zero, so the raw text is sent
        // unchanged. The token, organization id and type come from the activity, and replies go to
        // the activity's save and error listeners.
        ServiceBagApi.getInstance().updateServiceBagMdse(
                this.activity,
                AddSingleServiceBagActivity.getSaveListener(this.activity),
                AddSingleServiceBagActivity.getErrorListener(this.activity),
                AddSingleServiceBagActivity.getUserToken(this.activity),
                AddSingleServiceBagActivity.getOrganizationId(this.activity),
                AddSingleServiceBagActivity.getServiceBagType(this.activity),
                AddSingleServiceBagActivity.getNameEditText(this.activity).getText().toString(),
                AddSingleServiceBagActivity.getPriceEditText(this.activity).getText().toString()
        );

    }

}
