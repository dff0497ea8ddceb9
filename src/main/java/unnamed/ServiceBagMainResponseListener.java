/*
 * Merges a page of service bags into the main screen's items, replacing them after a refresh and
 * appending after a load-more. It then posts whether another page may exist to the base activity's
 * handler and rebinds the adapter to the full list.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.solrono.doctor.bean.servicebag.ServiceBagPackResultBean;
import com.solrono.doctor.ui.activity.base.BasePullToFlushActivity;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;

public class ServiceBagMainResponseListener implements Response.Listener {

  final ServiceBagMainActivity activity;

  public ServiceBagMainResponseListener(ServiceBagMainActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when a response is received.
   *
   * @param response
   */
  @Override
  public void onResponse(Object response) {
    handlePackResult((ServiceBagPackResultBean) response);
  }

  public void handlePackResult(ServiceBagPackResultBean result) {
    // a failed "load more" rolls the page number back
    if ((result == null || 2000 != result.code) && activity.listState != 0) {
        activity.currentPage--;
    }
    if (result != null) {
        // A full page suggests more data. With a page size of 10, 10 rows give true and 7 give
        // false; missing data gives false.
        boolean hasNextPage = result.data != null && result.data.dataList.size() == ServiceBagMainActivity.getPageSize(activity);
        Message message = Message.obtain();
        // 1000 ends a refresh and 1001 ends a load-more, the same codes the error listener sends.
        message.what = (activity.listState == 0 ? 1000 : 1001);
        message.obj = hasNextPage;

        if (2000 == result.code && result.data != null) {

          if (activity.listState == 0) {
            ServiceBagMainActivity.setItems(activity, result.data.dataList);
          } else if (activity.listState == 1) {
            ServiceBagMainActivity.getItems(activity).addAll(result.data.dataList);
          }
        }
        ((BasePullToFlushActivity) activity).handler.sendMessage(message);
        ServiceBagMainActivity.getAdapter(activity).setItems(ServiceBagMainActivity.getItems(activity));
    }
    // Sent even for a null result, so loading always ends.
    ServiceBagMainActivity.getHandler(activity).sendEmptyMessage(2002);
  }
}
