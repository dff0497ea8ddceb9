/*
 * Handles the reply to a price update. On code 2000 the screen finishes with result 1003 for its
 * caller; otherwise the server message is toasted.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.ui.activity.servicebag.QueryServiceBagActivity;

public class QueryServiceBagSaveListener implements Response.Listener {

  final QueryServiceBagActivity activity;

  public QueryServiceBagSaveListener(QueryServiceBagActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when a response is received.
   *
   * @param response
   */
  @Override
  public void onResponse(Object response) {
    handleSaveResult((StringResult) response);
  }

  public void handleSaveResult(StringResult result) {
    if (2000 == result.code) {
      // Set before finish so that the starting activity receives 1003 in onActivityResult.
      activity.setResult(1003);
      activity.finish();
    } else {
      Toast.makeText(this.activity, result.message, Toast.LENGTH_SHORT).show();
    }
    // Reached on both paths, so loading ends even after a successful save.
    QueryServiceBagActivity.getHandler(activity).sendEmptyMessage(2002);
  }
}
