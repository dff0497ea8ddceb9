/*
 * Refresh callback for ArticalDetailsActivity that hides the photo preview whenever a refresh is
 * reported, by passing false to setPreviewVisibleFrom.
 */
package unnamed;

import com.solrono.doctor.ui.activity.community.ArticalDetailsActivity;

public class ArticalDetailsRefreshCallback implements ArticalRefreshListener {

    final ArticalDetailsActivity activity;

    public ArticalDetailsRefreshCallback(ArticalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ArticalDetailsActivity.setPreviewVisibleFrom(activity, false);
    }
}
