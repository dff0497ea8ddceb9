/*
 * Message callback for the add-hospital screen that closes the loading dialog when a message with
 * what code 1000 arrives and leaves other messages alone.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.user.BelongHospitalAddActivity;

public class HospitalAddResultHandler implements Handler.Callback {
    final BelongHospitalAddActivity activity;

    public HospitalAddResultHandler(final BelongHospitalAddActivity activity) {
        this.activity = activity;
    }

    public boolean handleMessage(final Message message) {
        if (message.what == 1000) {
            DialogUtil.dismissLoading();
        }
        // Returning false means the Handler's own handleMessage still runs after this callback,
        // even for code 1000.
        return false;
    }
}
