/*
 * Submits edits to a single service bag item. When both the name and price fields hold text, it
 * shows loading. It then sends the item id, user token, new name and new price.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.EditSingleServiceBagActivity;

public class SingleServiceBagSubmitListener implements View.OnClickListener {

    final EditSingleServiceBagActivity activity;

    public SingleServiceBagSubmitListener(EditSingleServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only emptiness is checked here, so whitespace-only text such as " " passes. The price
        // goes out as the raw field string, never parsed.
        if ( (EditSingleServiceBagActivity.getNameEditText(this.activity).getText().toString().length() != 0 )
                && (EditSingleServiceBagActivity.getPriceEditText(activity).getText().toString().length() != 0) ) {
            EditSingleServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2001);

            // Success and failure are reported to the listeners fetched from the activity, not to
            // this object.
            ServiceBagApi.getInstance().updateServiceBagMdseInfo(this.activity,
                    EditSingleServiceBagActivity.getSaveListener(this.activity),
                    EditSingleServiceBagActivity.getErrorListener(this.activity),
                    EditSingleServiceBagActivity.getUserToken(this.activity),
                    EditSingleServiceBagActivity.getMdseId(this.activity),
                    EditSingleServiceBagActivity.getNameEditText(this.activity).getText().toString(),
                    EditSingleServiceBagActivity.getPriceEditText(this.activity).getText().toString());
        }
    }
}
