/*
 * Handles the reply to an article detail request from ArticalDetailsActivity. On code 2000 the
 * article data is bound to the screen, and every reply then sends 2002 to close the loading
 * dialog.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.community.CommunityArticalDetailBean;
import com.solrono.doctor.ui.activity.community.ArticalDetailsActivity;

public class ArticalDetailsDetailListener implements Listener {
    final ArticalDetailsActivity activity;

    public ArticalDetailsDetailListener(ArticalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object rs) {
        CommunityArticalDetailBean result = (CommunityArticalDetailBean) rs;
        handleDetailResponse(result);
    }

    public void handleDetailResponse(CommunityArticalDetailBean detail) {
        if (2000 == detail.code) {
            ArticalDetailsActivity.bindDetailFrom(activity, detail.data);
        }
        // Message 2002 is sent outside the if, so the loading dialog closes even when the code is
        // not 2000.
        ArticalDetailsActivity.getHandler(activity).sendEmptyMessage(2002);
    }
}
