package unnamed;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for lists that only pull down; a pull from the end does nothing.
 */
public interface OnPullRefreshListener<V extends View> extends PullToRefreshBase.OnRefreshListener2<V> {
    @Override
    public default void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
    }
}
