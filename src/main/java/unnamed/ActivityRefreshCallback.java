/*
 * Forwards a refresh event to its activity by hiding the preview, passing false to showPreview on
 * every refresh.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BaseInfoNextActivity;

public class ActivityRefreshCallback implements ArticalRefreshListener
{
    final BaseInfoNextActivity activity;

    public ActivityRefreshCallback(BaseInfoNextActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.showPreview(false);
    }
}
