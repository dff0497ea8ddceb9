/*
 * Callback that receives the position of the newly selected page.
 */
package unnamed;

public interface OnPageSelectListener
{
  public abstract void onPageSelected(int position);
}
