package unnamed;

/**
 * Told when the user asks a PullAddMoreListView to load (pull or tap on its header).
 */
public interface OnRefreshListener {
    public void onRefresh();
}
