/*
 * Lists call records, one row per record. Each row shows the start time formatted with the pattern
 * "MM月dd日 HH:mm" and either a formatted call duration or a no-call text. A null list passed in is
 * replaced by an empty one, so getCount returns 0 rather than throwing. Row views are recycled by
 * storing a VoipRecordViewHolder as each view's tag.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.bean.consultation.VoipRecordListItem;

import java.util.ArrayList;
import java.util.List;

/***
 * 通话记录列表的Adapter
 *
 */
public class VoipRecordAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Activity activity = null;
    //通话记录信息
    private List<VoipRecordListItem> records = null;

    public VoipRecordAdapter(Activity activity,List<VoipRecordListItem> records){
        this.activity = activity;
        inflater = LayoutInflater.from(this.activity);
        // A non-null list is stored by reference, so later changes to it show up once the adapter
        // is told the data changed.
        if (records != null) {
            this.records = records;
        } else {
            this.records = new ArrayList<VoipRecordListItem>();
        }
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids do not follow a record when the list order
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoipRecordListItem item = records.get(position);
        VoipRecordViewHolder holder;
        if (convertView == null) {
            //inflate布局
            convertView = inflater.inflate(R.layout.layout_medical_detail_phone_phone_record_item, parent,
                    false);
            // Views are looked up once per inflated row and kept in the holder, so recycled rows
            // skip findViewById.
            holder = new VoipRecordViewHolder(this);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.txt_start_time);
            holder.durationView = (TextView) convertView.findViewById(R.id.txt_duration);
            convertView.setTag(holder);
        } else {
            // There is only one row layout, so any recycled view's tag is a VoipRecordViewHolder.
            holder = (VoipRecordViewHolder) convertView.getTag();
        }
        //设置页面显示数据
        holder.startTimeView.setText(StringUtils.formatDate(item.starttime_Date, "MM月dd日 HH:mm"));
        // Only a positive duration is formatted into the call_duration_format string. Zero or a
        // negative value shows the no_call string instead.
        if (item.duration > 0) {
            holder.durationView.setText(activity.getString(
                    R.string.call_duration_format,
                    CommonUtils.formatDurationChinese(item.duration, true)));
        } else {
            holder.durationView.setText(R.string.no_call);
        }
        return convertView;
    }

}
