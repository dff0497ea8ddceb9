package unnamed;

/**
 * Asked by the pinned-section list's load-more footer for the next page.
 */
public interface PinnedLoadMoreListener {
    public void onLoadMore();
}
