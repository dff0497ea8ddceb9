package unnamed;

/**
 * Asked by NoScrollListView/NoScrollGridView whether the list may scroll (and so load more) itself
 * instead of letting its parent take the drag.
 */
public interface CanScrollListener {
    public boolean canLoadMore();
}
