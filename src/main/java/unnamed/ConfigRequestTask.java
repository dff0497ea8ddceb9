/*
 * A task step that, when processed, sends a completeAudit request for the stored URL and returns
 * the payload untouched, so the chain goes on without waiting for the reply.
 */
package unnamed;

import com.solrono.doctor.ui.activity.IndexActivity;

public class ConfigRequestTask implements TaskProcessor {
    final String url;
    final IndexActivity activity;
    public ConfigRequestTask(IndexActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public TaskPayload process(TaskPayload payload) {
        DoctorApi.getInstance().completeAudit(activity, new ConfigResponseListener(this), IndexActivity.getErrorListener(activity), url);
        return payload;
    }
}
