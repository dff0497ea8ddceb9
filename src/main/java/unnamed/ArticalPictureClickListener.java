/*
 * Click handler for a picture in an article item. It hands the item's picture list to the
 * activity's photo preview and then makes the preview visible.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.community.CommunityArticalListItem;
import com.solrono.doctor.ui.activity.community.ArticalDetailsActivity;

public class ArticalPictureClickListener implements View.OnClickListener {

    final ArticalDetailsActivity activity;
    final CommunityArticalListItem item;

    public ArticalPictureClickListener(ArticalDetailsActivity activity, CommunityArticalListItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The path is set before the preview is shown, so the preview opens on this item's
        // pictures.
        ArticalDetailsActivity.getPhotoPreview(activity).setPath(item.pictureList);
        ArticalDetailsActivity.setPreviewVisibleFrom(activity, true);
    }
}
