package unnamed;

import android.view.View;

/**
 * Told when a PhotoView is tapped, with the tap position in the view.
 */
public interface TouchCallback {
    public void onViewTap(View view, float x, float y);
}
