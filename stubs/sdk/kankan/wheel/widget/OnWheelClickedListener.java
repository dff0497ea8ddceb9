// Stand-in for the kankan wheel picker library (not to be had here), written from the app's calls.
package kankan.wheel.widget;

/**
 * Told when a row of the wheel is tapped.
 */
public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
