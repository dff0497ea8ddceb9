package unnamed;

/**
 * A pull-to-refresh list with a load-more footer (RefreshLoadListView, RefreshLoadNoScrollListView,
 * SideSlideRefreshLoadListView), as the pull-to-flush fragments hold it.
 */
public interface PullToFlushHelper {
    /**
     * true: no more pages, the footer hides and stops loading; false: loading is over and the
     * footer shows "load more" again.
     */
    public void setLoadMoreEnabled(boolean noMore);
}
