/*
 * Keeps the name view of one hospital row so that rebinding skips findViewById.
 */
package unnamed;

import android.widget.TextView;

class HospitalViewHolder {
    public TextView nameText;
    final HospitalSearchListAdapter owner;

    HospitalViewHolder(HospitalSearchListAdapter owner) {
        this.owner = owner;
    }
}
