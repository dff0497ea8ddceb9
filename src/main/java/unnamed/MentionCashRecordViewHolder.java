package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

/**
 * Holds a record row's icon, title and arrow views.
 */
public class MentionCashRecordViewHolder {
    final MentionCashActivity activity;
    ImageView iconView;
    TextView titleText;
    ImageView arrowView;

    MentionCashRecordViewHolder(MentionCashActivity activity) {
        this.activity = activity;
    }
}
