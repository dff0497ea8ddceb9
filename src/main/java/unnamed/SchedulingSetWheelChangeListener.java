/*
 * Keeps the schedule setting screen's chosen start and end times in step with its four time
 * wheels, and rewrites the title text after every change from any of them.
 */
package unnamed;

import com.solrono.doctor.ui.activity.schedule.SchedulingSetActivity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * 设置界面中时间轮盘的改变监听器
 */
public class SchedulingSetWheelChangeListener implements OnWheelChangedListener {
    final SchedulingSetActivity activity;

    public SchedulingSetWheelChangeListener(SchedulingSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == SchedulingSetActivity.getStartHourWheel(activity)) {
            // Hours move by the change in wheel index rather than being read from it: start hour 9
            // with the wheel going from index 2 to 4 becomes 11. The stored hour and the wheel
            // index therefore always differ by the same amount.
            SchedulingSetActivity.setStartHour(activity, SchedulingSetActivity.getStartHour(activity) + (newValue - oldValue));
        } else if (wheel == SchedulingSetActivity.getStartMinuteWheel(activity)) {
            // Minutes, by contrast, take the new wheel index itself.
            SchedulingSetActivity.setStartMinute(activity, newValue);
        } else if (wheel == SchedulingSetActivity.getEndHourWheel(activity)) {
            SchedulingSetActivity.setEndHour(activity, SchedulingSetActivity.getEndHour(activity) + (newValue - oldValue));

            // At the slot's last hour the end minute wheel is reset to index 0 without animation
            // and locked, so the end cannot pass the slot; any other hour unlocks it again.
            if (SchedulingSetActivity.getEndHour(activity) == SchedulingSetActivity.getSlotEndHour(activity)) {
                //如果当前选择的是结束的小时,就把结束的分钟设置到0去,并且使不可再选择分钟
                SchedulingSetActivity.getEndMinuteWheel(activity).setCurrentItem(0, false);
                SchedulingSetActivity.getEndMinuteWheel(activity).setEnabled(false);
            } else {
                SchedulingSetActivity.getEndMinuteWheel(activity).setEnabled(true);
            }
        } else if (wheel == SchedulingSetActivity.getEndMinuteWheel(activity)) {
            SchedulingSetActivity.setEndMinute(activity, newValue);
        }

        //改变的时候重新绘制文字
        SchedulingSetActivity.getTitleText(activity).setText(SchedulingSetActivity.getTimeRangeText(activity));
    }
}
