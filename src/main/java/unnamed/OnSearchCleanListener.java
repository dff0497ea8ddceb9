package unnamed;

/**
 * Told when the clear icon of a SearchDeleteEdittext empties the search text.
 */
public interface OnSearchCleanListener {
    public void onClean();
}
