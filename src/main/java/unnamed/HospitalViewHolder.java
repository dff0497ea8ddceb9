package unnamed;

import android.widget.TextView;

/**
 * Caches the name view of one hospital row.
 */
class HospitalViewHolder {
    public TextView nameText;
    final HospitalListAdapter2 owner;

    HospitalViewHolder(HospitalListAdapter2 owner) {
        this.owner = owner;
    }
}
