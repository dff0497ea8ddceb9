/*
 * Tap callback set on every preview page's PhotoView. Any tap on the image finishes the activity
 * obtained from PhotoPreviewActivity.getContext, which closes the preview.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.solrono.doctor.ui.activity.PhotoPreviewActivity;

class PhotoPreviewTapListener implements TouchCallback {
    final PhotoPagerAdapter adapter;

    PhotoPreviewTapListener(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        ((Activity)PhotoPreviewActivity.getContext(adapter.activity)).finish();
    }
}
