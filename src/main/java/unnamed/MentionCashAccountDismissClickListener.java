/*
 * Click listener that only dismisses the current dialog, without changing any account state.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;

public class MentionCashAccountDismissClickListener implements OnClickListener {

    final MentionCashAccountFragment fragment;

    public MentionCashAccountDismissClickListener(MentionCashAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
    }
}
