/*
 * Callbacks for a sliding row; SlideMenuView reports its currentStatus to onItemStateChanged using
 * these three state values.
 */
package unnamed;

import android.view.View;

public interface OnSlideListener {
    static final int STATE_CLOSED = 0;
    static final int STATE_DRAGGING = 1;
    static final int STATE_OPENED = 2;

    public abstract void onStateChanged(View view, int i);

    public abstract void onItemStateChanged(View view, int state, int pos,
                                            boolean moved);
}
