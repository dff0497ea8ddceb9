/*
 * Caches one list row's child views, found once at inflation and stored as the row's tag, so a
 * recycled row is refilled without new lookups; owner refers back to the adapter.
 */
package unnamed;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

class RecordViewHolder {
    TextView typeName;
    TextView typeValue;
    GridView gridView;
    TextView hospitalTitle;
    TextView hospitalName;
    TextView treatmentTimeTitle;
    TextView treatmentTime;
    TextView remarkTitle;
    ImageView editIcon;
    TextView todoView;

    final HealthRecordListAdapter owner;

    RecordViewHolder(HealthRecordListAdapter owner) {
        this.owner = owner;
    }
}
