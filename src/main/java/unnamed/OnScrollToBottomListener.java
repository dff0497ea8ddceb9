package unnamed;

/**
 * Told by InnerScrollView whether it is scrolled to its bottom.
 */
public interface OnScrollToBottomListener {
    public void onScrollToBottom(boolean atBottom);
}
