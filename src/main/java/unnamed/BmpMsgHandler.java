/*
 * Handler that unwraps a BmpMsgObj from each message and calls its callback's onLoaded when the
 * bitmap is present, otherwise onLoadFailed with the engine's default bitmap. A Handler built with
 * no arguments binds to the looper of the thread that creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.common.util.AsyncImgLoadEngine;

public final class BmpMsgHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        // The message's what value is not checked; an obj of any other type throws
        // ClassCastException.
        AsyncImgLoadEngine.BmpMsgObj msgObj = (AsyncImgLoadEngine.BmpMsgObj) msg.obj;
        // Messages with no obj are passed on without calling any callback.
        if (null != msgObj) {
            if (null != msgObj.bmp) {
                msgObj.callBack.onLoaded(msgObj.bmp, msgObj.url);
            } else {
                msgObj.callBack.onLoadFailed(AsyncImgLoadEngine.getDefaultBitmap(), msgObj.url);
            }
        }
        super.handleMessage(msg);
    }
}
