/*
 * Holds the two text views of one health info row so that getView can skip findViewById on reuse.
 */
package unnamed;

import android.widget.TextView;

import com.solrono.doctor.ui.activity.community.IMActivity;

public class HealthInfoViewHolder {
    final IMActivity activity;

    HealthInfoViewHolder(IMActivity activity) {
        this.activity = activity;
    }

    TextView nameView;
    TextView valueView;
}
