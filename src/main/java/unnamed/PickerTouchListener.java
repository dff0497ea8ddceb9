package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.solrono.doctor.ui.view.HorizontalPickerView;

/**
 * With enable false, every touch is consumed here, so the scale cannot be scrolled.
 */
public class PickerTouchListener implements View.OnTouchListener {
    final HorizontalPickerView picker;
    final boolean enable;

    public PickerTouchListener(HorizontalPickerView picker, boolean enable) {
        this.picker = picker;
        this.enable = enable;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !enable;
    }
}
