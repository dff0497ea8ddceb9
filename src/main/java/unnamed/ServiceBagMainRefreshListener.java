/*
 * Pull-to-refresh restarts the list. listState 0 tells the response listener to replace the items,
 * and the page resets to 1 before 2001 and then 2000 are queued to show loading and reload.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;

public class ServiceBagMainRefreshListener implements RefreshListener<ListView> {

  final ServiceBagMainActivity activity;

  public ServiceBagMainRefreshListener(ServiceBagMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.listState = 0;
    activity.currentPage = 1;
    DialogUtil.showLoading(activity);
    ServiceBagMainActivity.getHandler(activity).sendEmptyMessage(2001);
    ServiceBagMainActivity.getHandler(activity).sendEmptyMessage(2000);
  }
}
