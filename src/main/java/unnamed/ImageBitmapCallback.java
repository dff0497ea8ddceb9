/*
 * BitmapCallback that shows a loaded bitmap in an ImageView. When container is set, the view is
 * looked up inside it by the URL used as tag; otherwise imageView is used directly. compress
 * chooses BitmapUtil.compressBitmap over the raw bitmap, and failures do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrono.doctor.common.util.AsyncImgLoadEngine;

public class ImageBitmapCallback implements BitmapCallback {

    final AsyncImgLoadEngine engine;

    final ViewGroup container;

    /**
     * Unboxed at each use in onLoaded, so a null value throws NullPointerException there.
     */
    final Boolean compress;

    final ImageView imageView;


    public ImageBitmapCallback(AsyncImgLoadEngine engine, ViewGroup container, Boolean compress, ImageView imageView) {
        this.engine = engine;
        this.container = container;
        this.compress = compress;
        this.imageView = imageView;
    }

    @Override
    public void onLoaded(Bitmap bmp, String url) {
        // container takes precedence: when it is set but no view carries the URL tag, imageView is
        // not used as a fallback.
        if (null != container) {
            // findViewWithTag compares tags with equals; the cast throws ClassCastException if the
            // tagged view is not an ImageView.
            ImageView view = (ImageView) container.findViewWithTag(url);
            // A view whose tag has since changed to another URL no longer matches, so a late
            // result for the old URL is dropped.
            if (null != view) {
                view.setImageBitmap(compress ? BitmapUtil.compressBitmap(bmp) : bmp);
            }

        } else if (null != imageView) {
            imageView.setImageBitmap(compress ? BitmapUtil.compressBitmap(bmp) : bmp);
        }
    }

    @Override
    public void onLoadFailed(Bitmap default_bmp, String url) {

    }
}
