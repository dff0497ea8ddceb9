package unnamed;

/**
 * MyScrollView's scroll and swipe events.
 */
public interface ScrollEventListener {
    /**
     * A finished touch, moved by dx/dy px from its down point; ignored unless overridden.
     */
    public default void onSwipe(int dx, int dy) {
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt);

    /**
     * Scrolling has come to rest at l/t.
     */
    public void onScrollStopped(int l, int t);
}
