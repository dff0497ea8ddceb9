/*
 * Universal Image Loader callback that ties one preview page's progress spinner to the remote load
 * started by PhotoPagerAdapter. The spinner is shown when loading starts and hidden on completion,
 * failure or cancellation, so it never stays visible after the load ends. The bitmap is placed
 * into the view by the loader's displayImage call, not here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadingProgressListener implements ImageLoadingListener {
    final PhotoPagerAdapter adapter;
    final ProgressBar progressBar;

    ImageLoadingProgressListener(PhotoPagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progressBar.setVisibility(View.GONE);
    }
}
