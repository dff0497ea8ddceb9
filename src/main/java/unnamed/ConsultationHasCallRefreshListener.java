/*
 * Maps the two pull gestures of the called-consultation list to the fragment's loaders: pulling
 * down reloads from the start and pulling up fetches the next page.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.fragment.ConsultationHasCallFrament;

public class ConsultationHasCallRefreshListener implements OnPullUpDownRefreshListener<ListView> {

    final ConsultationHasCallFrament fragment;

    public ConsultationHasCallRefreshListener(ConsultationHasCallFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A negative openPosition means no row is slid open; an open row is closed first so it is
        // not left open over rows the reload may replace.
        if (ConsultationHasCallFrament.getAdapter(fragment).openPosition >= 0) {
            ConsultationHasCallFrament.getAdapter(fragment).closeOpenItem();
        }
        fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (ConsultationHasCallFrament.getAdapter(fragment).openPosition >= 0) {
            ConsultationHasCallFrament.getAdapter(fragment).closeOpenItem();
        }
        // Same close-before-load step as the pull-down path, but it appends through loadMore
        // instead of reloading.
        fragment.loadMore();
    }
}
