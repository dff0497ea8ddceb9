/*
 * Starts loading the next page. It marks append mode (listState 1) and advances currentPage before
 * queuing 2000, since the response and error listeners read both values.
 */
package unnamed;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagMainActivity;

public class ServiceBagMainLoadMoreListener implements LoadMoreListener {

  final ServiceBagMainActivity activity;

  public ServiceBagMainLoadMoreListener(ServiceBagMainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
      activity.listState = 1;
      activity.currentPage++;
      DialogUtil.showLoading(activity);
      ServiceBagMainActivity.getHandler(activity).sendEmptyMessage(2001);
      ServiceBagMainActivity.getHandler(activity).sendEmptyMessage(2000);
  }
}
