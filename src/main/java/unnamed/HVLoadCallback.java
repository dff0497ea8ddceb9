/*
 * Task completion callback. When the result arrives, it sends an empty message with what 0 to the
 * handler given at construction and ignores the payload.
 */
package unnamed;

import android.os.Handler;

import com.solrono.doctor.ui.view.HVLinearLayout;

public class HVLoadCallback implements TaskCallback {
    final HVLinearLayout layout;
    final Handler handler;

    public HVLoadCallback(HVLinearLayout ins, Handler handler){
        this.layout = ins;
        this.handler = handler;
    }

    @Override
    public void onResult(TaskPayload result) {
        this.handler.sendEmptyMessage(0);
    }
}
