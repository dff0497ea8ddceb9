package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

/**
 * Holds a row's title, value and icon views for reuse.
 */
public class MentionCashViewHolder {
    final MentionCashActivity activity;
    TextView titleText;
    TextView valueText;
    ImageView iconView;

    MentionCashViewHolder(MentionCashActivity activity) {
        this.activity = activity;
    }
}
