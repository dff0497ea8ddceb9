/*
 * Callbacks for a selection count changing and the selection being cleared.
 */
package unnamed;

public interface OnSelectionChangeListener {

    public void onSelectionChanged(int count);
    public void onSelectionCleared();
}
