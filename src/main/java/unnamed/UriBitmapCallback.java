/*
 * Callback pair for a load that also reports an android.net.Uri: a bitmap with picId on success, a
 * default bitmap with url on failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public interface UriBitmapCallback {
    public void onLoaded(Bitmap bmp, String picId, Uri imgUri);

    public void onLoadFailed(Bitmap default_bmp, String url, Uri uri);
}
