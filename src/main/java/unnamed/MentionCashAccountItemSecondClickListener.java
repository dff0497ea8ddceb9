/*
 * Delete-button listener for an account row; it does not delete anything itself but asks the
 * fragment to confirm deletion of its position.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class MentionCashAccountItemSecondClickListener implements OnClickListener {
    final MentionCashAccountAdapter adapter;
    final int position;

    MentionCashAccountItemSecondClickListener(MentionCashAccountAdapter byself, int pos) {
        this.adapter = byself;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.confirmDeleteAccount(position);
    }

}
