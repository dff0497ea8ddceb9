/*
 * Tap callback for a photo preview: any tap, wherever it lands, asks the preview's close listener
 * to refresh, and does nothing when no close listener is set.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.ui.view.PhotoSelectedPreview;

class PhotoPreviewTouchListener implements TouchCallback {
    final PhotoPreviewHolder holder;

    PhotoPreviewTouchListener(PhotoPreviewHolder photoPreviewHolder) {
            holder = photoPreviewHolder;
    }

    @Override
    public void onViewTap(View v, float x, float y) {
        if (PhotoSelectedPreview.getCloseListener(holder.preview) != null) {
            PhotoSelectedPreview.getCloseListener(holder.preview).onRefresh();
        }
    }
}
