/*
 * Closes the service bag query screen by finishing the held activity when the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.activity.servicebag.QueryServiceBagActivity;

/**
 * 返回键监听器
 *
 */
public class QueryServiceBagCloseListener implements View.OnClickListener {

  final QueryServiceBagActivity activity;

  public QueryServiceBagCloseListener(QueryServiceBagActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
