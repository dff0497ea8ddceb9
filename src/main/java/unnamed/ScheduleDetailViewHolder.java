/*
 * Caches the icon and three text views of one schedule detail row between binds.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 排班详情列表条目的ViewHolder
 */
class ScheduleDetailViewHolder {
    public ImageView iconView;
    public TextView firstTextView;
    public TextView secondTextView;
    public TextView subTextView;
}
