/*
 * Caches one service bag row's views, including the open-state checkbox, so recycled
 * SlideDeleteView rows skip findViewById.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ServiceBagViewHolder {
    final ServiceBagMainAdapter owner;

    CheckBox checkBox;
    ImageView iconView;
    LinearLayout itemLayout;
    TextView priceView;
    TextView summaryView;
    TextView titleView;

    ServiceBagViewHolder(ServiceBagMainAdapter arg) {
        super();
        this.owner = arg;
    }
}
