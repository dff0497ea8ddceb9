/*
 * A task step that stores the captured list through the database manager's system config save. It
 * ignores the incoming payload and returns null, so it passes nothing on.
 */
package unnamed;

import com.solrono.doctor.ui.activity.servicebag.EditServiceBagActivity;

import java.util.List;

public class ServiceBagCacheHook implements TaskProcessor {

    final EditServiceBagActivity activity;
    final List list;

    public ServiceBagCacheHook(EditServiceBagActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public TaskPayload process(TaskPayload payload) {

        DatabaseManager.getInstance().saveSystemConfigs(list);

        return null;
    }

}
