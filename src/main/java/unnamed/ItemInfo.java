package unnamed;

import android.view.View;

/**
 * Holds a pinned section's view, position and item id.
 */
public class ItemInfo {
    /**
     * Adapter position of the pinned section that view was built for.
     */
    public int position;

    public View view;

    public long itemId;
}
