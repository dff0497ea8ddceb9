/*
 * Declares the callbacks a list holder receives: scroll state, scroll position plus an extra
 * offset, the bottom, a loading flag and an item position.
 */
package unnamed;

import android.widget.AbsListView;

public interface ScrollTabHolder {
    void onScrollBottom();

    void onScrollStateChanged2(AbsListView absListView, int scrollState);

    void onScroll2(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount, int offset);

    void setLoading(boolean loading);

    void onItemPosition(int abpos);
}
