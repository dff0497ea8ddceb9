/*
 * Task whose process call writes the given config list through DatabaseManager.saveSystemConfigs
 * and returns null as its payload.
 */
package unnamed;

import com.solrono.doctor.ui.activity.servicebag.ServiceBagZoonActivity;

import java.util.List;

public class ServiceBagZoonListTask implements TaskProcessor {

  final ServiceBagZoonActivity activity;
  final List list;

  public ServiceBagZoonListTask(ServiceBagZoonActivity activity, List list) {
    this.activity = activity;
    this.list = list;
  }

  @Override
  public TaskPayload process(TaskPayload payload) {
    DatabaseManager.getInstance().saveSystemConfigs(list);
    return null;
  }
}
