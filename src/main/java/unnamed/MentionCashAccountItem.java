/*
 * One row of the payout-account list, holding the account bean and a slide-menu state next to its
 * owning fragment.
 */
package unnamed;

import com.solrono.doctor.bean.wallet.MentionCashAccountBean;
import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;

public class MentionCashAccountItem {
    public MentionCashAccountBean account;
    SlideMenuView viewState;
    final MentionCashAccountFragment fragment;

    MentionCashAccountItem(MentionCashAccountFragment fragment) {
        this.fragment = fragment;
    }
}
