/*
 * Makes a tap on a wheel item move that wheel to the tapped position with a scrolling animation.
 */
package unnamed;

import com.solrono.doctor.ui.activity.schedule.SchedulingSetActivity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

/**
 * 设置界面的时间轮盘监听器，将轮盘移到给定的位置
 */
public class SchedulingSetWheelScrollListener implements OnWheelClickedListener {
    final SchedulingSetActivity activity;

    public SchedulingSetWheelScrollListener(SchedulingSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(WheelView wheel, int value) {
        wheel.setCurrentItem(value, true);
    }
}
