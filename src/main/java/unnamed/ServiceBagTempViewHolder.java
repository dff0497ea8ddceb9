/*
 * Caches one template row's views, including the right icon that marks the selected row, so
 * recycled rows skip findViewById.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ServiceBagTempViewHolder {
    final ServiceBagTempAdapter owner;

    ImageView iconView;
    LinearLayout itemLayout;
    TextView priceView;
    ImageView rightIconView;
    TextView summaryView;
    TextView titleView;

    ServiceBagTempViewHolder(ServiceBagTempAdapter arg) {
        super();
        this.owner = arg;
    }
}
