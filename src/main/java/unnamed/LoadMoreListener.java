package unnamed;

/**
 * Asked by a list's load-more footer for the next page.
 */
public interface LoadMoreListener {
    public void onLoadMore();
}
