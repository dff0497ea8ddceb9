/*
 * Fixed integer resource IDs for two drawables, kept as named constants.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.R;

import java.util.List;

/**
 * 排班详情列表的适配器
 */
public class ScheduleDetailAdapter extends BaseAdapter {
    Context context;
    List<ScheduleDetailItem> items;

    public ScheduleDetailAdapter(Context context, List<ScheduleDetailItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows and getView is not reached.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (items != null) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScheduleDetailViewHolder holder = null;
        // On first use the row is inflated with no parent and tagged with a fresh holder; a
        // recycled row reuses the holder from its tag.
        if (convertView == null) {
            holder = new ScheduleDetailViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.schedule_detail_layout, null);
            convertView.setTag(holder);
        } else {
            holder = (ScheduleDetailViewHolder) convertView.getTag();
        }
        // The child views are looked up on every bind, for new and recycled rows alike, so the
        // holder always points at this row's views.
        holder.iconView = (ImageView) convertView.findViewById(R.id.left_imageview);
        holder.firstTextView = (TextView) convertView.findViewById(R.id.right_textview1);
        holder.secondTextView = (TextView) convertView.findViewById(R.id.right_textview2);
        holder.subTextView = (TextView) convertView.findViewById(R.id.right_textview_sub);

        holder.iconView.setImageResource(items.get(position).getIconRes());
        // type must be non-null here. "rest" rows get a plain gray title and gray texts, every
        // other type a bold black title and black texts; both branches set all three colors, so a
        // recycled row never keeps the previous item's styling.
        if (items.get(position).getType().equals("rest")) {
            holder.firstTextView.getPaint().setFakeBoldText(false);
            holder.firstTextView.setTextColor(context.getResources().getColor(R.color.text_default_color_light_gray));
            holder.secondTextView.setTextColor(context.getResources().getColor(R.color.text_default_color_light_gray));
            holder.subTextView.setTextColor(context.getResources().getColor(R.color.text_default_color_light_gray));
        } else {
            holder.firstTextView.getPaint().setFakeBoldText(true);
            holder.firstTextView.setTextColor(context.getResources().getColor(R.color.text_default_color_black));
            holder.secondTextView.setTextColor(context.getResources().getColor(R.color.text_default_color_black));
            holder.subTextView.setTextColor(context.getResources().getColor(R.color.text_default_color_black));
        }
        holder.firstTextView.setText(items.get(position).getTitle());
        holder.secondTextView.setText(items.get(position).getDetail());
        holder.subTextView.setText(items.get(position).getSubDetail());
        return convertView;
    }

}
