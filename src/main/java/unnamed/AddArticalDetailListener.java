/*
 * Handles the server reply to an article detail request from AddArticalActivity: a successful
 * reply fills the screen with the article, and every reply then closes the loading dialog through
 * the activity's handler.
 */
package unnamed;

import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.community.CommunityArticalDetailBean;
import com.solrono.doctor.ui.activity.community.AddArticalActivity;

public class AddArticalDetailListener implements Listener {

    final AddArticalActivity activity;

    public AddArticalDetailListener(AddArticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object rs) {
        // The cast expects the request to parse into CommunityArticalDetailBean; any other reply
        // type throws ClassCastException.
        CommunityArticalDetailBean result = (CommunityArticalDetailBean) rs;
        handleDetailResponse(result);
    }

    public void handleDetailResponse(CommunityArticalDetailBean detail) {
        // Only code 2000 counts as success, and any other code leaves the screen unchanged.
        if (2000 == detail.code) {
            AddArticalActivity.displayArticle(activity, detail.data);
        }
        // Message 2002 is sent outside the if, so the loading dialog closes even when the code is
        // not 2000.
        AddArticalActivity.getHandler(activity).sendEmptyMessage(2002);
    }
}
