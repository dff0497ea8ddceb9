/*
 * On click, validates the input and, only if it passes, sends the entered price with the goods id
 * to the server. The save and error listeners handle the reply.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.QueryServiceBagActivity;

/**
 * 套餐保存
 *
 */
public class QueryServiceBagSubmitListener implements View.OnClickListener {

  final QueryServiceBagActivity activity;

  public QueryServiceBagSubmitListener(QueryServiceBagActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (QueryServiceBagActivity.checkInput(this.activity)) {
      // Queued before the request is made; the save and error listeners later send the matching
      // 2002.
      QueryServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2001);
      ServiceBagApi.getInstance().updateServiceBagPricing(
              activity, QueryServiceBagActivity.getSaveListener(activity),
              QueryServiceBagActivity.getErrorListener(activity),
              QueryServiceBagActivity.getMdseId(activity),
              QueryServiceBagActivity.getPriceEdit(activity).getText().toString());
    }
  }
}
