package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.solrono.doctor.ui.view.PinnedSectionListView;

/**
 * Wrapper class for external OnScrollListener.
 * It's attached to ListView to catch scroll events and pass them to pinned header.
 *
 */
public class PinnedScrollListener implements AbsListView.OnScrollListener {

    final PinnedSectionListView listView;

    public PinnedScrollListener(PinnedSectionListView lv) {
        this.listView = lv;
    }

    /**
     * Forwards the scroll state change to the external listener, if any.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (listView.scrollListener != null)
                    listView.scrollListener.onScrollStateChanged(view, scrollState);
    }

    /**
     * Passes the event to the external listener, then checks whether we have
     * pinned views. And if we have, updates the pinned header.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // The external listener always sees the event first, even when no adapter is attached or
        // nothing is visible.
        if (listView.scrollListener != null)
            listView.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || visibleItemCount == 0) return; // nothing to do

        // Only the first visible item is checked. getChildAt(0) below relies on visibleItemCount
        // being non-zero, which the early return guarantees.
        boolean isFirstVisibleItemSection = PinnedSectionListView.isItemViewTypePinned(adapter, adapter.getItemViewType(firstVisibleItem));

        if (isFirstVisibleItemSection) {
            View sectionView = listView.getChildAt(0);
            if (sectionView.getTop() == listView.getPaddingTop()) { // view sticks to the top
                listView.hidePinnedHeader();
            } else { // section doesn't stick to the top
                // The first item is a section that is partly scrolled off, so it is shown as the
                // pinned header itself.
                listView.showPinnedHeader(firstVisibleItem, firstVisibleItem, visibleItemCount);
            }
        } else { // section is not at the first visible position
            // A result of -1 or less means no section was found for this position, so the header
            // is hidden.
            int sectionPosition = listView.findSectionPosition(firstVisibleItem);
            if (sectionPosition > -1) {
                listView.showPinnedHeader(sectionPosition, firstVisibleItem, visibleItemCount);
            } else {
                listView.hidePinnedHeader();
            }
        }
    }
}
