/*
 * Callback pair for an image load keyed by URL: success with the bitmap, or failure with a default
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {
    public void onLoaded(Bitmap bmp, String url);

    public void onLoadFailed(Bitmap default_bmp, String url);
}
