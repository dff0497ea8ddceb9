/*
 * Callback interface whose single method receives an int index.
 */
package unnamed;

public abstract interface OnTabReselectedListener {
    public abstract void onTabSelected(int paramInt);
}
