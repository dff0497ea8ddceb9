package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.view.HorizontalPickerView;

/**
 * Message 0: the scale items are all added; 1000: setValue was called. Either way, once a value
 * is set the scale scrolls so that value sits at the start.
 */
public class PickerHandlerCallback implements Handler.Callback {
    final HorizontalPickerView picker;

    public PickerHandlerCallback(HorizontalPickerView picker) {
        this.picker = picker;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0 || msg.what == 1000) {
            final int value = HorizontalPickerView.peekValue(picker);
            // -1: no value set yet.
            if (value != -1) {
                // Posted, so the scroll runs after the added items are laid out. Example: start
                // 30, value 65, item width 20 gives 700.
                HorizontalPickerView.peekScrollView(picker).post(new Runnable() {
                    @Override
                    public void run() {
                        int x = (value - HorizontalPickerView.peekStartValue(picker))
                                * HorizontalPickerView.peekContentLayout(picker).getItemWidth();
                        HorizontalPickerView.peekScrollView(picker).scrollTo(x, 0);
                    }
                });
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
