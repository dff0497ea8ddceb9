/*
 * Caches the name text and the selection icon of one hospital row so that HospitalListAdapter can
 * refill a recycled row without looking up its views again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.ui.activity.user.BelongHospitalListActivity;

public class HospitalItemViewHolder {
    final BelongHospitalListActivity activity;
    public TextView nameText;
    public ImageView selectedIcon;

    HospitalItemViewHolder(final BelongHospitalListActivity activity) {
        this.activity = activity;
    }
}
