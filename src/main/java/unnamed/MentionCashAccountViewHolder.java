/*
 * Cached row views of one account row: the account line and the masked-name line.
 */
package unnamed;

import android.widget.TextView;

import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;

public class MentionCashAccountViewHolder {
    TextView accountText;
    TextView addressText;
	final MentionCashAccountFragment fragment;
	MentionCashAccountViewHolder(MentionCashAccountFragment fragment) {
		this.fragment = fragment;
	}
}
