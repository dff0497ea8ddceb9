/*
 * LRU cache of bitmaps keyed by string, whose maxSize is counted in the units getBitmapByteCount
 * returns, because sizeOf is routed to it. Each removal is logged at verbose level with its key
 * before the base LruCache hook runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.solrono.doctor.common.util.AsyncImgLoadEngine;

public class BitmapLruCache extends LruCache<String, Bitmap> {

    final AsyncImgLoadEngine engine;

    public BitmapLruCache(AsyncImgLoadEngine engine, int maxSize) {
        super(maxSize);
        this.engine = engine;
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        logEntryRemoved(evicted, key, oldValue, newValue);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }

    /**
     * Kept as a separate overridable step; LruCache throws IllegalStateException if a size is
     * negative, and expects an entry's size not to change while it is cached.
     */
    protected int sizeOfBitmap(String key, Bitmap value) {
        return AsyncImgLoadEngine.getBitmapByteCount(value);
    }

    protected void logEntryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        Logger.verbose("entryRemoved", "key=" + key);
        // Keeps the base LruCache hook in the chain after the log line.
        super.entryRemoved(evicted, key, oldValue, newValue);
    }
}
