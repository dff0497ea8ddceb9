/*
 * Maps pull gestures of the not-yet-called list to the fragment: pulling down reloads from the
 * first page and pulling up loads the next.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solrono.doctor.ui.fragment.ConsultationNotCallFrament;

public class ConsultationNotCallRefreshListener implements OnPullUpDownRefreshListener<ListView> {

    final ConsultationNotCallFrament fragment;

    public ConsultationNotCallRefreshListener(ConsultationNotCallFrament fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Unlike the called-list listener, no open row is closed before the reload.
        fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // loadMore is called on every pull-up; whether another page is fetched is left to the
        // fragment.
        fragment.loadMore();
    }
}
