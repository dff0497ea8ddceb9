/*
 * Shows the week's schedule as rows, one per day bean held by the scheduling activity, each with
 * morning, afternoon and evening cells filled with SchedulingStatusView entries. The adapter keeps
 * no data of its own and reads the activity's bean list on every call, so replacing that list and
 * calling notifyDataSetChanged redraws it. Tapping a cell opens the settings screen for that day
 * and half-day through openSettings, whose result comes back with request code 1002.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.schedule.SchedulingResultBean;
import com.solrono.doctor.ui.activity.schedule.SchedulingActivity;
import com.solrono.doctor.ui.activity.schedule.SchedulingSetActivity;

/**
 * 排班设置的一周排班列表
 */

public class SchedulingWeekAdapter extends BaseAdapter {
    final SchedulingActivity activity;

    public SchedulingWeekAdapter(SchedulingActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The bean list must be non-null; it is read afresh on each call.
        return SchedulingActivity.getSchedulingBeans(activity).size();
    }

    @Override
    public Object getItem(int position) {
        return SchedulingActivity.getSchedulingBeans(activity).get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SchedulingResultBean.SchedulingBean bean = (SchedulingResultBean.SchedulingBean) SchedulingActivity.getSchedulingBeans(activity).get(position);
        SchedulingWeekViewHolder holder = null;
        // Child views are looked up once when the row is inflated and reused through the tag on
        // recycled rows.
        if (convertView == null) {
            holder = new SchedulingWeekViewHolder(activity);
            convertView = activity.getLayoutInflater().inflate(R.layout.scheduling_activity_layout_item, null);

            holder.weekText = (TextView) convertView.findViewById(R.id.txt_week);
            holder.morningLayout = (LinearLayout) convertView.findViewById(R.id.morn_view);
            holder.afternoonLayout = (LinearLayout) convertView.findViewById(R.id.after_view);
            holder.eveningLayout = (LinearLayout) convertView.findViewById(R.id.even_view);

            holder.morningNew = (ImageView) convertView.findViewById(R.id.morn_new);
            holder.afternoonNew = (ImageView) convertView.findViewById(R.id.after_new);
            holder.eveningNew= (ImageView) convertView.findViewById(R.id.even_new);

            convertView.setTag(holder);
        } else {
            holder = (SchedulingWeekViewHolder) convertView.getTag();
        }

        // Called before the three fills, which only append child views to the cell layouts.
        SchedulingActivity.clearViewsOf(activity, holder);

        holder.weekText.setText(bean.dayOfWeekText);

        fillLayout(bean.morning, holder.morningLayout);
        fillLayout(bean.afternoon, holder.afternoonLayout);
        fillLayout(bean.evening, holder.eveningLayout);

        // New listeners are set on every bind, so a recycled row opens the day it now shows, not
        // the one it was first made for.
        holder.morningLayout.setOnClickListener(new SchedulingMorningClickListener(this, bean));

        holder.afternoonLayout.setOnClickListener(new SchedulingAfternoonClickListener(this, bean));

        holder.eveningLayout.setOnClickListener(new SchedulingEveningClickListener(this, bean));

        // In state 3001 the markers' visibility is not changed here.
        if (3001 != SchedulingActivity.getState(activity)) {
            //不在3001状态时，不显示new标记
            holder.morningNew.setVisibility(View.GONE);
            holder.afternoonNew.setVisibility(View.GONE);
            holder.eveningNew.setVisibility(View.GONE);
        }

        return convertView;
    }


    //按照服务各自添加排班的状态
    private void fillLayout(SchedulingResultBean.SchedulingItemBean itemBean, LinearLayout layout) {
        // With no detail entries, one view shows the slot's status with count 0; otherwise one
        // view per detail shows its type and count, e.g. entries phone 3 and text 1 give two views
        // reading "3" and "1" with the person text.
        if (itemBean.doctorCalendarDetails.size() == 0) {
            layout.addView(new SchedulingStatusView(activity, itemBean.status, 0));
        } else {
            for (int i = 0; i < itemBean.doctorCalendarDetails.size(); i++) {
                layout.addView(new SchedulingStatusView(activity, itemBean.doctorCalendarDetails.get(i).advisoryType, itemBean.doctorCalendarDetails.get(i).count));
            }
        }
    }

    /**
     * 跳转到设置界面
     *
     * @param itemBean         时间段的bean
     * @param timeType         时间类型
     * @param day              星期几
     * @param doctorCalendarId 排班日历的id
     */
    final void openSettings(SchedulingResultBean.SchedulingItemBean itemBean, String timeType, int day, String doctorCalendarId) {
        Intent intent = new Intent(activity, SchedulingSetActivity.class);

        intent.putExtra("details", itemBean);
        intent.putExtra("time_type", timeType);
        intent.putExtra("day", day);
        intent.putExtra("doctorCalendarId", doctorCalendarId);

        // Takes the text of the first time bean whose value equals timeType, e.g. "morning"; if
        // none matches, "time_slot" is not put at all.
        for (int i = 0; i < SchedulingActivity.getSchedulingTimeBeans(activity).size(); i++) {
            if (((SchedulingResultBean.SchedulingTimeBean) SchedulingActivity.getSchedulingTimeBeans(activity).get(i)).value.equals(timeType)) {
                intent.putExtra("time_slot", ((SchedulingResultBean.SchedulingTimeBean) SchedulingActivity.getSchedulingTimeBeans(activity).get(i)).text);
                break;
            }
        }

        // Request code 1002 lets the activity tell this result apart from the date screen's 1003.
        activity.startActivityForResult(intent, 1002);
    }
}
