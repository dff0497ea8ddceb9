package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.servicebag.QueryServiceBagActivity;

public class QueryServiceBagErrorListener implements Response.ErrorListener {

  final QueryServiceBagActivity activity;

  public QueryServiceBagErrorListener(QueryServiceBagActivity activity) {
    this.activity = activity;
  }

  /**
   * A Volley error posts 2002 to hide the loading dialog and shows the retry toast.
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    QueryServiceBagActivity.getHandler(this.activity).sendEmptyMessage(2002);
    ToastUtil.showShortToast(this.activity, R.string.connecting_fail_retry);
  }
}
