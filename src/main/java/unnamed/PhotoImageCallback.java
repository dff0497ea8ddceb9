/*
 * Delivers a loaded picker thumbnail to the grid image view tagged with the photo URL, rotated by
 * the photo's orientation when nonzero; on failure the supplied default bitmap is shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.solrono.doctor.ui.activity.PhotoDetailActivity;

class PhotoImageCallback implements BitmapCallback {
    final PhotoDetailAdapter adapter;
    /**
     * Rotation in degrees, taken from the photo's orientation.
     */
    final int position;

    PhotoImageCallback(PhotoDetailAdapter adapter, int orientation) {
        this.adapter = adapter;
        this.position = orientation;
    }

    @Override
    public void onLoadFailed(Bitmap defaultBitmap, String tag) {
        ImageView iv = PhotoDetailActivity.getGridView(adapter.activity).findViewWithTag(tag);
        if (iv != null) {
            iv.setImageBitmap(defaultBitmap);
        }
    }

    @Override
    public void onLoaded(Bitmap bitmap, String tag) {
        ImageView iv = PhotoDetailActivity.getGridView(adapter.activity).findViewWithTag(tag);
        // If no view carries the tag, the cell shows another photo or is off screen, and the
        // bitmap is not applied.
        if (iv != null) {
            if (position != 0) {
                Bitmap originalBm = bitmap;
                Matrix matrix = new Matrix();
                float bmWidth = originalBm.getWidth();
                float bmHeight = originalBm.getHeight();
                matrix.setRotate(position);
                // The rotated copy uses filtering; 270 on a 400x300 bitmap gives 300x400.
                bitmap = Bitmap.createBitmap(originalBm, 0, 0, (int) bmWidth, (int) bmHeight, matrix, true);
            }
            iv.setImageBitmap(bitmap);
        }

    }
}
