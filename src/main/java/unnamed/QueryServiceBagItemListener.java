/*
 * Handles the service bag detail reply. Success stores the returned data in the activity and
 * redraws its views, and failure toasts the server message. Either way, 2002 is sent afterwards.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceBagItemBean;
import com.solrono.doctor.ui.activity.servicebag.QueryServiceBagActivity;

/**
 * 套餐具体内容结果处理
 *
 */
public class QueryServiceBagItemListener implements Response.Listener {

  final QueryServiceBagActivity activity;

  public QueryServiceBagItemListener(QueryServiceBagActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when a response is received.
   *
   * @param response
   */
  @Override
  public void onResponse(Object response) {
    handleItemResult((ServiceBagItemBean) response);
  }

  public void handleItemResult(ServiceBagItemBean item) {
    if (2000 == item.code) {
      QueryServiceBagActivity.setServiceBagItem(activity, item.data);
      QueryServiceBagActivity.refreshViews(activity);
    } else {
      Toast.makeText(this.activity, item.message, Toast.LENGTH_SHORT).show();
    }
    // Sent on both paths and after any redraw, so the loading started for this request always
    // ends.
    QueryServiceBagActivity.getHandler(activity).sendEmptyMessage(2002);
  }
}
