/*
 * Caches the start-time and duration TextViews of one call-record row, which VoipRecordAdapter
 * fills on inflation and reuses when the row is recycled.
 */
package unnamed;

import android.widget.TextView;

/***
 * ViewHolder
 *
 */
class VoipRecordViewHolder {
    public TextView startTimeView;
    public TextView durationView;

    final VoipRecordAdapter adapter;

    VoipRecordViewHolder(VoipRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
