/*
 * Opens the settings screen for the morning slot of the day bound to it; the bean is captured when
 * the row is bound, so each click uses that row's day and calendar id.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.schedule.SchedulingResultBean;

/**
 * 设置的上午条目的点击监听器
 */
class SchedulingMorningClickListener implements View.OnClickListener {
    final SchedulingWeekAdapter adapter;
    final SchedulingResultBean.SchedulingBean bean;

    SchedulingMorningClickListener(SchedulingWeekAdapter adapter, SchedulingResultBean.SchedulingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.openSettings(bean.morning, "morning", bean.dayOfWeek, bean.doctorCalendarId);
    }
}
