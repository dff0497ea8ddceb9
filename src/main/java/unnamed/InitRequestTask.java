/*
 * Task step that starts the app update check with the activity's response listener and no error
 * listener, returning the payload unchanged without waiting.
 */
package unnamed;

import com.solrono.doctor.ui.activity.IndexActivity;

public class InitRequestTask implements TaskProcessor {
    final IndexActivity activity;

    public InitRequestTask(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public TaskPayload process(TaskPayload payload) {
        DoctorApi.getInstance().checkUpdate(activity, IndexActivity.getResponseListener(activity), null);
        return payload;
    }
}
