package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

/**
 * Holds an account row's account, address and select views for reuse.
 */
public class MentionCashViewHolder {
    final MentionCashActivity activity;
    TextView accountText;
    TextView addressText;
    ImageView selectImage;

    MentionCashViewHolder(MentionCashActivity activity) {
        this.activity = activity;
    }
}
