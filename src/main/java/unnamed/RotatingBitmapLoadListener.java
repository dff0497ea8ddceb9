/*
 * Callback for local photos loaded by the preview's image engine. It hides the page spinner and
 * looks in the view pager for the ImageView whose tag equals the path passed in. On success the
 * bitmap is shown there, rotated by the photo's orientation; if no view carries that tag any more,
 * the bitmap is not shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solrono.doctor.ui.activity.PhotoPreviewActivity;

class RotatingBitmapLoadListener implements BitmapCallback {
    final PhotoPagerAdapter adapter;
    final ProgressBar progressBar;
    final int rotation;

    RotatingBitmapLoadListener(PhotoPagerAdapter adapter, ProgressBar progressBar, int rotation) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.rotation = rotation;
    }

    @Override
    public void onLoaded(Bitmap bmp, String path) {
        ImageView photoImage = (ImageView)PhotoPreviewActivity.getViewPager(adapter.activity).findViewWithTag(path);

        progressBar.setVisibility(View.GONE);

        if(photoImage != null) {
            if(rotation != 0) {
                // rotate to the photo's recorded orientation
                Matrix matrix = new Matrix();
                int width = bmp.getWidth();
                int height = bmp.getHeight();

                matrix.setRotate(rotation);
                // Example: a 4000x3000 bitmap with rotation 90 becomes a new 3000x4000 bitmap.
                // Filtering is on, and the source bitmap is not recycled here.
                bmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
            }

            photoImage.setImageBitmap(bmp);
        }
    }

    @Override
    public void onLoadFailed(Bitmap bmp, String path) {
        progressBar.setVisibility(View.GONE);
        ImageView photoImage = (ImageView)PhotoPreviewActivity.getViewPager(adapter.activity).findViewWithTag(path);

        if(photoImage != null) {
            photoImage.setImageBitmap(bmp);
        }
    }
}
