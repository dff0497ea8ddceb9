/*
 * Tells the photo picker when scrolling has stopped: the result-changed flag is true only while
 * the grid is idle, and each return to idle refreshes the adapter.
 */
package unnamed;

import android.widget.AbsListView;

import com.solrono.doctor.ui.activity.PhotoDetailActivity;

/**
 * 滑动监听器
 */
public class PhotoDetailScrollListener implements AbsListView.OnScrollListener {
    final PhotoDetailActivity activity;

    public PhotoDetailScrollListener(PhotoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling and flinging both set the flag false; onScroll does nothing.
        if (scrollState == SCROLL_STATE_IDLE) {
            PhotoDetailActivity.setResultChanged(activity, true);
            activity.refreshAdapter();
        } else {
            PhotoDetailActivity.setResultChanged(activity, false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
