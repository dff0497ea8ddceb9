/*
 * Android Handler that forwards message code 2 to HistoryCurveActivity's long-press routine and
 * throws a RuntimeException for any other code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.report.HistoryCurveActivity;

public class HistoryCurveHandler extends Handler {

    final HistoryCurveActivity activity;

    public HistoryCurveHandler(HistoryCurveActivity activity) {
        // The no-argument super constructor binds the handler to the looper of the thread that
        // creates it.
        super();
        this.activity = activity;
    }

    HistoryCurveHandler(HistoryCurveActivity activity, Handler handler) {
        // Binds to the looper of an existing handler instead, so messages are handled on that
        // handler's thread rather than the constructing thread's.
        super(handler.getLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                HistoryCurveActivity.onLongPressStatic(activity);
                break;
            default:
                throw new RuntimeException("Unknown message " + msg);
        }
    }

}
