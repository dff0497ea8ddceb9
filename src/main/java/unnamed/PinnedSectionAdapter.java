package unnamed;

import android.widget.ListAdapter;

/**
 * Adapters implementing this decide, per position, which rows get pinned.
 */
public interface PinnedSectionAdapter extends ListAdapter {
    /**
     * This method indicates whether the item specified is pinned to the on-top of the screen or not.
     * @param position The position of the item.
     * @return True if the item is a section, false otherwise.
     */
    boolean isItemPinned(int position);
}
