/*
 * Refresh callback whose onRefresh does only one thing: it calls setPhotoPreviewShown(false) on
 * the activity.
 */
package unnamed;

import com.solrono.doctor.ui.activity.user.BaseInfoActivity;

public class ProgressDismissCallback implements ArticalRefreshListener {
    final BaseInfoActivity activity;

    public ProgressDismissCallback(BaseInfoActivity host) {
        this.activity = host;
    }

    @Override
    public void onRefresh() {
        activity.setPhotoPreviewShown(false);
    }
}
