/*
 * Handles the system-config reply for the service bag query screen. On success it applies the
 * package price ceiling and hands all entries to the activity to store. Otherwise it shows the
 * server message if there is one.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.bean.SystemConfigResultBean;
import com.solrono.doctor.ui.activity.servicebag.QueryServiceBagActivity;

/**
 * 套餐配置结果处理
 *
 */
public class QueryServiceBagConfigListener implements Response.Listener {

  final QueryServiceBagActivity activity;

  public QueryServiceBagConfigListener(QueryServiceBagActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when a response is received.
   *
   * @param response
   */
  @Override
  public void onResponse(Object response) {
    handleConfigResult((SystemConfigResultBean) response);
  }

  public void handleConfigResult(SystemConfigResultBean result) {

    if (result.code == 2000) {

      int size = result.data.size();

      for (int i = 0; i < size; i++) {
        //套餐上限
        if ("tcxy.sys.mdse.package.price.max".equals(result.data.get(i).varKey)) {
          // Float.valueOf throws on a non-numeric or null value. If the key repeats, the last
          // entry wins; for example, "300" sets 300.0.
          QueryServiceBagActivity.setMaxPrice(activity, Float.valueOf(result.data.get(i).varValue));
        }
      }

      QueryServiceBagActivity.saveConfigs(activity, result.data);
    } else {

      if (StringUtils.isNotEmpty(result.message)) {
        ToastUtil.show(activity, result.message);
      }
    }
  }
}
