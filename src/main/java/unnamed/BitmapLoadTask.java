/*
 * Runnable that loads one bitmap through the engine with the given view, scale and size, wraps the
 * result with its URL and callback in a BmpMsgObj, and posts it to the engine's main handler. The
 * callback then runs on that handler's thread, not on the thread that ran this task.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;
import android.widget.ImageView;

import com.solrono.doctor.common.util.AsyncImgLoadEngine;

public class BitmapLoadTask implements Runnable {
    final AsyncImgLoadEngine engine;
    final String url;
    final ImageView view;
    final float scale;
    final int width;
    final int height;
    final BitmapCallback callback;

    public BitmapLoadTask(AsyncImgLoadEngine engine, String url, ImageView view, float scale, int width, int height, BitmapCallback callback) {
        this.engine = engine;
        this.url = url;
        this.view = view;
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public void run() {
        // May return null; the next step covers that case.
        Bitmap bmp = AsyncImgLoadEngine.loadBitmapWithEngine(engine, url, view, scale, width, height);
        if (null == bmp) {
            // BmpMsgHandler calls onLoadFailed only when the message's bitmap is null, so putting
            // the default in here sends a failed load down the onLoaded path unless
            // getDefaultBitmap itself returns null.
            bmp = AsyncImgLoadEngine.getDefaultBitmap();//图片加载失败
        }
        AsyncImgLoadEngine.BmpMsgObj msgObj = new AsyncImgLoadEngine.BmpMsgObj(engine, url, callback, bmp);
        // obtainMessage takes a Message from the Android pool with what set to 0 and obj set to
        // the wrapper, avoiding a new allocation per load.
        Message msg = AsyncImgLoadEngine.getMainHandler().obtainMessage(0, msgObj);
        // Queues the message on the handler's looper; the callback fires later, when that thread
        // handles it.
        AsyncImgLoadEngine.getMainHandler().sendMessage(msg);
    }
}
