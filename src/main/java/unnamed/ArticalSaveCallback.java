/*
 * Runs after the article image upload and then saves the article. It stores the uploaded picture
 * URL when one came back and shows a toast for the upload outcome. It then sends an update or a
 * publish request according to the activity's open mode, with replies going to the activity's save
 * and error listeners.
 */
package unnamed;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.community.AddArticalActivity;

public class ArticalSaveCallback implements TaskCallback {

    final AddArticalActivity activity;

    public ArticalSaveCallback(AddArticalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(TaskPayload payload) {
        if (payload != null && payload.result != null) {
            // Concatenating with an empty string turns the result object into its string form.
            AddArticalActivity.setPictureUrl(activity, "" + payload.result);
            ToastUtil.showShortToast(activity, R.string.saving_success);
        } else {
            // On failure the stored picture URL is left as it was, and the article request below
            // is still sent.
            ToastUtil.showShortToast(activity, R.string.xy_community_artical_updoad_fail_toast);
        }
        // Only the modes "edit" and "add" send a request; any other mode sends nothing, and a null
        // mode throws here. Edit passes the article id, while add passes the zone and user ids
        // instead.
        if (AddArticalActivity.getOpenMode(activity).equals("edit")) {
            CommunityRequests.getInstance().updateArticle(activity, AddArticalActivity.getSaveListener(activity),
                    AddArticalActivity.getErrorListener(activity),
                    AddArticalActivity.getArticleTitle(activity), AddArticalActivity.getPictureUrl(activity), AddArticalActivity.getArticleContent(activity), AddArticalActivity.getArticleId(activity));
        } else if (AddArticalActivity.getOpenMode(activity).equals("add")) {
            CommunityRequests.getInstance().publishArticle(activity, AddArticalActivity.getSaveListener(activity),
                    AddArticalActivity.getErrorListener(activity), AddArticalActivity.getArticleTitle(activity), AddArticalActivity.getPictureUrl(activity), AddArticalActivity.getArticleContent(activity), AddArticalActivity.getZoneId(activity), AddArticalActivity.getUserId(activity));
        }
    }
}
