/*
 * Touch listener for the other-record fragment that adjusts the release event on a view that does
 * not have focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.solrono.doctor.ui.fragment.HealthRecordOtherFragment;

public class HealthRecordOtherTouchListener implements OnTouchListener {

    final HealthRecordOtherFragment fragment;

    public HealthRecordOtherTouchListener(HealthRecordOtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!v.isFocused()) {
            int lastX = HealthRecordOtherFragment.getHospitalEdit(fragment).getRight();
            // Only ACTION_UP is moved: its x becomes the right edge of the hospital edit field,
            // and y is set to the event's raw y.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                event.setLocation(lastX, event.getRawY());
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the adjusted
        // touch.
        return false;
    }
}
