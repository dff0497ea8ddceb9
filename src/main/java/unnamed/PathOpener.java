/*
 * Task step that saves the given string as region info through AppPreferences, using the activity
 * as context. It ignores the incoming task and returns null.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class PathOpener implements TaskProcessor {
    final BaseInfoActivity activity;
    final String message;

    public PathOpener(BaseInfoActivity host, String str) {
        this.activity = host;
        this.message = str;
    }

    @Override
    public TaskPayload process(TaskPayload task) {
        AppPreferences.saveRegionInfo(this.activity, this.message);
        return null;
    }
}
