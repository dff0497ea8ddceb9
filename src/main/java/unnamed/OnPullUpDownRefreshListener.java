package unnamed;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener that tells a pull from the start (onPullDownToRefresh) from a pull
 * from the end (onPullUpToRefresh).
 */
public interface OnPullUpDownRefreshListener<V extends View> extends PullToRefreshBase.OnRefreshListener2<V> {
}
