/*
 * Abstract BitmapCallback that keeps an engine reference and adds onProgress, a no-op unless
 * overridden; onLoaded and onLoadFailed stay abstract.
 */
package unnamed;

import android.graphics.Bitmap;

import com.solrono.doctor.common.util.AsyncImgLoadEngine;

public abstract class BitmapCallbackBase implements BitmapCallback {
    final AsyncImgLoadEngine engine;

    public BitmapCallbackBase(AsyncImgLoadEngine engine) {
        this.engine = engine;
    }


    public void onProgress(Bitmap bmp, String url) {

    }
}
