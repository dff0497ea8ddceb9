/*
 * Handler callback for the other-record fragment that ignores every message and returns false, so
 * the owning Handler's own handleMessage still processes it.
 */
package unnamed;

import android.os.Handler.Callback;
import android.os.Message;

import com.solrono.doctor.ui.fragment.HealthRecordOtherFragment;

public class HealthRecordOtherMessageHandler implements Callback {

    final HealthRecordOtherFragment fragment;

    public HealthRecordOtherMessageHandler(HealthRecordOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

}
