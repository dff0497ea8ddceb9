/*
 * Loads local image files off the UI thread, with downsampling and an optional memory cache for
 * each engine. loadImage first checks the cache; on a miss it queues a BitmapLoadTask on a shared
 * three-thread pool, and the result returns to the callback through the main-thread Handler. The
 * Handler and the default bitmap are static and are created by the first constructor call, so an
 * engine must be built before any load.
 */
package com.solrono.doctor.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import com.solrono.doctor.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import unnamed.BitmapCallback;
import unnamed.BitmapLoadTask;
import unnamed.BitmapLruCache;
import unnamed.BmpMsgHandler;

/**
 * 本地图片异步加载：在线程池中按尺寸采样解码（BitmapLoadTask），结果经主线程的 BmpMsgHandler
 * 交给 BitmapCallback；开启缓存后解码结果按 url 存入 BitmapLruCache，再次加载时直接返回。
 */
public class AsyncImgLoadEngine {

    /** 解码线程池，所有引擎共用；守护线程，不阻止进程退出 */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AsyncImgLoadEngine");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** 主线程 Handler，在第一个引擎创建时（UI 线程）生成 */
    private static BmpMsgHandler mainHandler;

    /** 加载失败时显示的默认图片 */
    private static Bitmap defaultBitmap;

    private BitmapLruCache cache;

    public AsyncImgLoadEngine(Context context) {
        // Both statics are filled once, by whichever engine is built first; later engines reuse
        // them and do not keep their Context.
        if (mainHandler == null) {
            mainHandler = new BmpMsgHandler();
        }
        if (defaultBitmap == null) {
            defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_photo);
        }
    }

    /**
     * 开启时建立以字节计的内存缓存（可用内存的 1/8），关闭时丢弃缓存
     */
    public void setCacheEnabled(boolean enabled) {
        if (enabled) {
            if (cache == null) {
                // Takes one eighth of maxMemory() in bytes; for example, a 268435456-byte heap
                // gives a 33554432-byte budget.
                cache = new BitmapLruCache(this, (int) (Runtime.getRuntime().maxMemory() / 8));
            }
        } else {
            // Dropping the reference discards this engine's cached bitmaps. A decode already
            // running then reads a null engine.cache and skips the put.
            cache = null;
        }
    }

    /**
     * 缓存中已有 url 的图片时直接返回它；否则在后台解码（目标尺寸 width × height 乘以 scale），
     * 完成后在主线程回调 callBack，并返回 null
     */
    public Bitmap loadImage(String url, ImageView view, BitmapCallback callBack, float scale, int width, int height) {
        // Copied to a local, so a concurrent setCacheEnabled(false) cannot turn it null between
        // the check and the get.
        BitmapLruCache lruCache = cache;
        // A null url skips the cache but still queues a task.
        if (lruCache != null && url != null) {
            Bitmap cached = lruCache.get(url);
            if (cached != null) {
                return cached;
            }
        }
        // Each miss queues its own task, so two requests for one url before the first finishes
        // decode the file twice.
        executor.execute(new BitmapLoadTask(this, url, view, scale, width, height, callBack));
        return null;
    }

    /**
     * 在后台线程解码本地图片文件，开启缓存时存入缓存；无法解码时返回 null
     */
    public static Bitmap loadBitmapWithEngine(AsyncImgLoadEngine engine, String url, ImageView view, float scale, int width, int height) {
        if (url == null) {
            return null;
        }
        // Target size in pixels, truncated by the cast; for example, width 100, height 80 and
        // scale 1.5 give 150 by 120.
        int reqWidth = (int) (width * scale);
        int reqHeight = (int) (height * scale);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        int inSampleSize = 1;
        // A zero or negative target skips sampling and decodes at full size.
        if (reqWidth > 0 && reqHeight > 0) {
            // Doubles the sample size while the next halving still covers the target. For a
            // 4000x3000 file and a 150x120 target: 2000x1500, 1000x750, 500x375 and 250x187 all
            // fit, but 125x93 does not, so inSampleSize ends at 16.
            while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        // Returns null for a missing or undecodable file, and that result is neither cached nor
        // replaced here.
        Bitmap bmp = BitmapFactory.decodeFile(url, options);
        BitmapLruCache lruCache = engine.cache;
        if (bmp != null && lruCache != null) {
            lruCache.put(url, bmp);
        }
        return bmp;
    }

    public static Bitmap getDefaultBitmap() {
        return defaultBitmap;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /** 图片占用的字节数，缓存按它计量 */
    public static int getBitmapByteCount(Bitmap bmp) {
        // Row stride times height; for example, a 250-pixel-wide ARGB_8888 bitmap with 1000-byte
        // rows and 187 rows counts 187000 bytes.
        return bmp.getRowBytes() * bmp.getHeight();
    }

    /**
     * 解码结果消息：交给主线程 Handler 回调
     */
    public static class BmpMsgObj {
        public final AsyncImgLoadEngine engine;
        public final String url;
        public final BitmapCallback callBack;
        public final Bitmap bmp;

        public BmpMsgObj(AsyncImgLoadEngine engine, String url, BitmapCallback callBack, Bitmap bmp) {
            this.engine = engine;
            this.url = url;
            this.callBack = callBack;
            this.bmp = bmp;
        }
    }
}
