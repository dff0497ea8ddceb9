/*
 * Task step that calls connectVoip only when NetworkUtil reports a network for the application
 * context, and returns null either way.
 */
package unnamed;

import com.solrono.doctor.base.DoctorApplication;

public final class ConditionalStarter implements TaskProcessor {
    @Override
    public TaskPayload process(TaskPayload payload) {
        if (NetworkUtil.isNetworkAvailable(DoctorApplication.getAppContext())) {
            VoipManager.getInstance().connectVoip();
        }
        return null;
    }
}
