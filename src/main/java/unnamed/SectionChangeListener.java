/*
 * Callback for a section change with positions, visibility and a group flag.
 */
package unnamed;

public interface SectionChangeListener {

	public void onSectionChanged(int position,int childPosition,boolean isVisible,boolean isGroup);
}
