package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

/**
 * Holds a group row's icon, title and arrow views.
 */
public class MentionCashGroupViewHolder {
    final MentionCashActivity activity;
    ImageView icon;
    TextView name;
    ImageView arrow;

    MentionCashGroupViewHolder(MentionCashActivity activity) {
        this.activity = activity;
    }
}
