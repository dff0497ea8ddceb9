/*
 * Click listener for a schedule row's evening slot. It passes the captured day's evening slot,
 * year, month and day, with the type "evening", to ScheduleAdapter.openDetail.
 */
package unnamed;

import android.view.View;

import com.solrono.doctor.bean.schedule.ScheduleResultBean;

class ScheduleEveningClickListener implements View.OnClickListener {

    final ScheduleAdapter adapter;
    final ScheduleResultBean.ScheduleBean item;

    ScheduleEveningClickListener(ScheduleAdapter adapter, ScheduleResultBean.ScheduleBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.openDetail(item.evening, item.year, item.month, item.day, "evening");
    }
}
