/*
 * BitmapCallback that sets a loaded bitmap on an ImageView found inside container by its URL tag,
 * or on imageView directly when container is null, compressing it first through BitmapUtil when
 * compress is true. A failed load is ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrono.doctor.common.util.AsyncImgLoadEngine;

public class TagAwareImageCallback implements BitmapCallback {

    final AsyncImgLoadEngine engine;

    final ViewGroup container;

    /**
     * A Boolean rather than a boolean, so it is unboxed in onLoaded and a null value throws
     * NullPointerException there.
     */
    final Boolean compress;

    final ImageView imageView;


    public TagAwareImageCallback(AsyncImgLoadEngine engine, ViewGroup container, Boolean compress, ImageView imageView) {
        this.engine = engine;
        this.container = container;
        this.compress = compress;
        this.imageView = imageView;
    }

    @Override
    public void onLoaded(Bitmap bmp, String url) {
        // With container set, imageView is ignored even when no tagged view is found.
        if (null != container) {
            // Tags are matched with equals, so the view must carry an equal URL string; a
            // non-ImageView with that tag throws ClassCastException on the cast.
            ImageView view = (ImageView) container.findViewWithTag(url);
            // No match, for example because the view now carries another URL as tag, means the
            // bitmap is silently discarded.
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
