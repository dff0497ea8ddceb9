package unnamed;

/**
 * MyScrollView's scroll events.
 */
public interface ScrollEventListener {
    public void onScrollChanged(int l, int t, int oldl, int oldt);

    /**
     * Scrolling has come to rest at l/t.
     */
    public void onScrollStopped(int l, int t);
}
