/*
 * Edit-button listener for an account row that opens the account info screen for its stored
 * position through the adapter's fragment.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class MentionCashAccountItemFirstClickListener implements OnClickListener {
    final MentionCashAccountAdapter adapter;
    final int position;

    MentionCashAccountItemFirstClickListener(MentionCashAccountAdapter byself, int pos) {
        this.adapter = byself;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.openAccountInfo(position);
    }

}
