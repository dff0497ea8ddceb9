/*
 * Holds the title TextView of one HealthRecordIndexAdapter row, together with that adapter.
 */
package unnamed;

import android.widget.TextView;

class RecordItemHolder {
    final HealthRecordIndexAdapter host;
    TextView titleView;

    RecordItemHolder(HealthRecordIndexAdapter healthRecordIndexAdapter) {
        host = healthRecordIndexAdapter;
    }
}
