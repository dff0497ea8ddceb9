/*
 * Row view cache that ServicePackageAdapter fills on first inflation, stores as the row's tag, and
 * reads back for recycled rows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.ui.activity.wallet.ServiceStateInfoActivity;

public class ServicePackageViewHolder {
    final ServiceStateInfoActivity activity;
    ImageView iconView;
    TextView nameText;
    TextView describeText;
    TextView usedBoutText;
    TextView remainBoutText;
    TextView remainDayText;
    View layout1;

    ServicePackageViewHolder(ServiceStateInfoActivity activity) {
        this.activity = activity;
    }
}
