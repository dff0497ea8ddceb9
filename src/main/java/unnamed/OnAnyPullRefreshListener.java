package unnamed;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener: onRefresh(refreshView) for a pull from either end.
 */
public interface OnAnyPullRefreshListener<V extends View> extends PullToRefreshBase.OnRefreshListener<V> {
}
