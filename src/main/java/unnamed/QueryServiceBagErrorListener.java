package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.servicebag.QueryServiceBagActivity;

public class QueryServiceBagErrorListener implements Response.ErrorListener {

  final QueryServiceBagActivity activity;

  public QueryServiceBagErrorListener(QueryServiceBagActivity activity) {
    this.activity = activity;
  }

  /**
   * A Volley error is ignored here: nothing is shown and no handler message is posted.
   */
  @Override
  public void onErrorResponse(VolleyError error) {

  }
}
