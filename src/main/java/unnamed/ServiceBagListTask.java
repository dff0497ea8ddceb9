/*
 * Task whose process call writes the given config list through DatabaseManager.saveSystemConfigs
 * and returns null as its payload.
 */
package unnamed;

import com.solrono.doctor.ui.activity.servicebag.QueryServiceBagActivity;

import java.util.List;

/**
 * 保存套餐配置
 *
 */
public class ServiceBagListTask implements TaskProcessor {

  final QueryServiceBagActivity activity;
  final List list;

  public ServiceBagListTask(QueryServiceBagActivity activity, List list) {
    this.activity = activity;
    this.list = list;
  }

  @Override
  public TaskPayload process(TaskPayload payload) {
    DatabaseManager.getInstance().saveSystemConfigs(list);
    return null;
  }
}
