/*
 * Confirm-button listener for deleting an account: it closes the dialog, then asks the fragment to
 * send the delete request for the stored position.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;

public class MentionCashAccountItemClickListener implements OnClickListener {

    final MentionCashAccountFragment fragment;

    final int position;

    public MentionCashAccountItemClickListener(MentionCashAccountFragment fragment, int pos) {
        this.fragment = fragment;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.dismissDialog();
        // The position is fixed at construction, so the row index must still match when the user
        // confirms.
        MentionCashAccountFragment.requestDeleteAccount(fragment, position);
    }
}
