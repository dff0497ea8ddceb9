/*
 * Three view-type constants plus a test for which view type is pinned.
 */
package unnamed;

public interface SectionTypes {

    int VIEW_TYPE_NORMAL = 0;

    int VIEW_TYPE_PINNED = 1;

    int VIEW_TYPE_HEADER = 2;

    public boolean isPinnedType(int viewType);
}
