/*
 * Handler callback for the blood-value fragment that reacts to two message codes. Code 1000
 * rebuilds the displayed reading from the fragment's three stored parts, and code 1001 sets up the
 * views of a popup passed in the message. Other codes are ignored.
 */
package unnamed;

import android.os.Handler.Callback;
import android.os.Message;
import android.view.View;

import com.solrono.doctor.ui.fragment.HealthRecordBloodFragment;

public class HealthRecordBloodMessageHandler implements Callback {

    final HealthRecordBloodFragment fragment;

    public HealthRecordBloodMessageHandler(HealthRecordBloodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The reading is the integer part, a dot, then the decimal and hundredth parts, so
            // parts 5, 6 and 2 give "5.62" and the label "5.62mmol/L".
            case 1000:
                HealthRecordBloodFragment.setBloodValueText(fragment,
                        HealthRecordBloodFragment.getIntPart(fragment) + "."
                        + HealthRecordBloodFragment.getDecimalPart(fragment)
                        + HealthRecordBloodFragment.getHundredthPart(fragment));
                HealthRecordBloodFragment.getValueText(fragment).setText(
                        HealthRecordBloodFragment.getBloodValueText(fragment) + "mmol/L");
                Logger.verbose("TAG", "mTypeValue=" + HealthRecordBloodFragment.getBloodValueText(fragment));
                break;
            // msg.obj must hold the popup View for this code; anything else fails the cast.
            case 1001:
                View popupView = (View) msg.obj;
                HealthRecordBloodFragment.setupViewsOf(fragment, popupView);
                break;
        }
        // Returning false lets the owning Handler's own handleMessage run as well.
        return false;
    }
}
