package unnamed;

/**
 * Told when a PhotoSelectedPreview closes (tapped, or its last photo deleted).
 */
public interface ArticalRefreshListener {
    public void onRefresh();
}
