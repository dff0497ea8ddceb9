/*
 * Opens the settings screen for the afternoon slot of the day bound to it; the bean is captured
 * when the row is bound, so each click uses that row's day and calendar id.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.schedule.SchedulingResultBean;

/**
 * 设置的下午条目的点击监听器
 */
class SchedulingAfternoonClickListener implements View.OnClickListener {
    final SchedulingWeekAdapter adapter;
    final SchedulingResultBean.SchedulingBean bean;

    SchedulingAfternoonClickListener(SchedulingWeekAdapter adapter, SchedulingResultBean.SchedulingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.openSettings(bean.afternoon, "afternoon", bean.dayOfWeek, bean.doctorCalendarId);
    }
}
