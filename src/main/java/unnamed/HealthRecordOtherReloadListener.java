/*
 * When a refresh fires, it hides the other-record fragment's preview by calling setPreviewShown
 * with false.
 */
package unnamed;

import com.solrono.doctor.ui.fragment.HealthRecordOtherFragment;

public class HealthRecordOtherReloadListener implements ArticalRefreshListener {

    final HealthRecordOtherFragment fragment;

    public HealthRecordOtherReloadListener(HealthRecordOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.setPreviewShown(false);
    }
}
