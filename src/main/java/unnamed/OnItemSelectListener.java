package unnamed;

import android.view.View;

/**
 * Callback that reports a view, its position and whether it is now selected.
 */
public interface OnItemSelectListener {
    void onItemSelected(View view, int position, boolean selected);
}
