/*
 * Task that, when processed, writes the given list to the database singleton as system configs and
 * always returns null, so the write is its only effect.
 */
package unnamed;

import com.solrono.doctor.ui.activity.servicebag.AddSingleServiceBagActivity;

import java.util.List;

public class AddSingleServiceBagSaveTask implements TaskProcessor {

    final AddSingleServiceBagActivity activity;
    final List services;

    public AddSingleServiceBagSaveTask(AddSingleServiceBagActivity activity, List services){

        this.activity = activity;
        this.services = services;

    }

    @Override
    public TaskPayload process(TaskPayload param) {

        DatabaseManager.getInstance().saveSystemConfigs(this.services);

        return null;
    }
}
