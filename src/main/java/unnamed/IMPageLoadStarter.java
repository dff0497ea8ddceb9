/*
 * Refresh listener that starts a new IMPageLoadTask on each onRefresh and passes itself as owner
 * so that the task can reach the activity.
 */
package unnamed;

import com.solrono.doctor.ui.activity.community.IMActivity;

public class IMPageLoadStarter implements OnRefreshListener {
    final IMActivity activity;

    public IMPageLoadStarter(IMActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onRefresh() {
        new IMPageLoadTask(this).execute();
    }
}
