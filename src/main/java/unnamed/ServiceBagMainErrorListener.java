/*
 * Ends a failed list load. It hides loading and posts 1000 for a refresh or 1001 for a load-more
 * to the base activity's handler. For a load-more it also gives back the page it took.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.base.BasePullToFlushActivity;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;

public class ServiceBagMainErrorListener implements Response.ErrorListener {

  final ServiceBagMainActivity activity;

  public ServiceBagMainErrorListener(ServiceBagMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    DialogUtil.dismissLoading();
    Message message = Message.obtain();
    message.what = (activity.listState == 0 ? 1000 : 1001);
    message.obj = (activity.listState == 0) ? false : true;
    ((BasePullToFlushActivity) activity).handler.sendMessage(message);
    // For example, a failed load of page 3 leaves currentPage at 2, so the next load-more asks for
    // page 3 again.
    if (activity.listState != 0) activity.currentPage--;
  }
}
