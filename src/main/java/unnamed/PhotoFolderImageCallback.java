/*
 * Delivers a loaded folder thumbnail to the list row whose image view is tagged with the photo
 * URL, rotating it first when the photo has an orientation; a failed load puts the supplied
 * default bitmap there instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.solrono.doctor.ui.activity.PhotoFolderListActivity;

class PhotoFolderImageCallback implements BitmapCallback {
    final PhotoFolderAdapter adapter;
    /**
     * Holds the orientation given to the constructor, used as rotation degrees.
     */
    final int position;

    PhotoFolderImageCallback(PhotoFolderAdapter adapter, int orientation) {
        this.adapter = adapter;
        this.position = orientation;
    }

    @Override
    public void onLoadFailed(Bitmap defaultBitmap, String tag) {
        ImageView iv = PhotoFolderListActivity.getListView(adapter.activity).findViewWithTag(tag);
        if (iv != null) {
            iv.setImageBitmap(defaultBitmap);
        }
    }

    @Override
    public void onLoaded(Bitmap bitmap, String tag) {
        ImageView iv = PhotoFolderListActivity.getListView(adapter.activity).findViewWithTag(tag);
        // A null lookup means no row shows this URL any more, so the result is dropped.
        if (iv != null) {
            // Orientation 0 keeps the bitmap; otherwise a filtered, rotated copy is made, so 90
            // turns a 400x300 bitmap into 300x400.
            if (position != 0) {
                Bitmap originalBm = bitmap;
                Matrix matrix = new Matrix();
                float bmWidth = originalBm.getWidth();
                float bmHeight = originalBm.getHeight();
                matrix.setRotate(position);
                bitmap = Bitmap.createBitmap(originalBm, 0, 0, (int) bmWidth, (int) bmHeight, matrix, true);
            }
            iv.setImageBitmap(bitmap);
        }
    }
}
