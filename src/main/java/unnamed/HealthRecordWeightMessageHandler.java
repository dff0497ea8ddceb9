/*
 * Handler callback for the weight fragment that passes each message's popup view to the fragment
 * for setup.
 */
package unnamed;

import android.os.Handler.Callback;
import android.os.Message;
import android.view.View;

import com.solrono.doctor.ui.fragment.HealthRecordWeightFragment;

public class HealthRecordWeightMessageHandler implements Callback {

    final HealthRecordWeightFragment fragment;

    public HealthRecordWeightMessageHandler(HealthRecordWeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.what is not checked, so every message must carry a View in obj; any other object
        // fails the cast.
        View popupView = (View) msg.obj;
        HealthRecordWeightFragment.setupViewsOf(fragment, popupView);
        return false;
    }
}
