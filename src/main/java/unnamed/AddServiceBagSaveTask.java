/*
 * Task that, when processed, writes the given list to the database singleton as system configs and
 * always returns null.
 */
package unnamed;

import com.solrono.doctor.ui.activity.servicebag.AddServiceBagActivity;

import java.util.List;

public class AddServiceBagSaveTask implements TaskProcessor {

    final AddServiceBagActivity activity;
    final List services;

    public AddServiceBagSaveTask(AddServiceBagActivity activity, List services){

        this.activity = activity;
        this.services = services;

    }

    @Override
    public TaskPayload process(TaskPayload param) {

        DatabaseManager.getInstance().saveSystemConfigs(this.services);

        // Callers get no payload back, so the write is the task's only effect.
        return null;
    }
}
