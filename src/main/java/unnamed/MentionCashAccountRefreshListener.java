/*
 * Pull-down listener for the payout-account list that reloads all accounts through the fragment.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;

public class MentionCashAccountRefreshListener implements OnPullRefreshListener<ListView> {

    final MentionCashAccountFragment fragment;

    public MentionCashAccountRefreshListener(MentionCashAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        MentionCashAccountFragment.loadAccountList(fragment);
    }
}
