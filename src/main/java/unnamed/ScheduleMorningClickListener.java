/*
 * Click listener for a schedule row's morning slot. It passes the captured day's morning slot,
 * year, month and day, with the type "morning", to ScheduleAdapter.openDetail.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.schedule.ScheduleResultBean;

class ScheduleMorningClickListener implements View.OnClickListener {

    final ScheduleAdapter adapter;
    final ScheduleResultBean.ScheduleBean item;

    ScheduleMorningClickListener(ScheduleAdapter adapter, ScheduleResultBean.ScheduleBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.openDetail(item.morning, item.year, item.month, item.day, "morning");
    }
}
