/*
 * Click listener for a schedule row's afternoon slot. It passes the captured day's afternoon slot,
 * year, month and day, with the type "afternoon", to ScheduleAdapter.openDetail.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.schedule.ScheduleResultBean;

class ScheduleAfternoonClickListener implements View.OnClickListener {

    final ScheduleAdapter adapter;
    final ScheduleResultBean.ScheduleBean item;

    ScheduleAfternoonClickListener(ScheduleAdapter adapter, ScheduleResultBean.ScheduleBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.openDetail(item.afternoon, item.year, item.month, item.day, "afternoon");
    }
}
