/*
 * Forwards a refresh event to BaseInfoVerifyActivity by hiding its photo popup, calling
 * setPhotoPopupVisible with false each time.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BaseInfoVerifyActivity;

public class VerifyActivityRefreshCallback implements ArticalRefreshListener
{
    final BaseInfoVerifyActivity activity;

    public VerifyActivityRefreshCallback(BaseInfoVerifyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.setPhotoPopupVisible(false);
    }
}
